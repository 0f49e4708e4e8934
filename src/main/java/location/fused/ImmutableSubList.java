/*
 * Window of length elements onto a parent list, starting at offset and sharing the parent's
 * storage rather than copying it.
 */
package location.fused;

import com.google.android.gms.internal.measurement.b2_2;

public final class ImmutableSubList extends ImmutableList
{
  public final transient int length;
  public final ImmutableList list;
  public final transient int offset;

  public
  ImmutableSubList(ImmutableList list, int offset, int length)
  {
    this.list = list;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public Object[] internalArray()
  {
    return this.list.internalArray();
  }

  @Override
  public int internalArrayEnd()
  {
    // Positions are relative to the parent's own start, so nested windows still point into the one
    // backing array.
    return this.list.internalArrayStart() + this.offset + this.length;
  }

  @Override
  public int internalArrayStart()
  {
    return this.list.internalArrayStart() + this.offset;
  }

  @Override
  public boolean isPartialView()
  {
    return true;
  }

  @Override  // java.util.List
  public Object get(int index)
  {
    b2_2.J(index, this.length);
    return this.list.get(index + this.offset);
  }

  @Override  // java.util.List, java.util.Collection
  public int size()
  {
    return this.length;
  }

  @Override  // java.util.List, location.fused.ImmutableList
  public ImmutableList subList(int fromIndex, int toIndex)
  {
    b2_2.L(fromIndex, toIndex, this.length);
    ImmutableList parent = this.list;
    int start = this.offset;
    // Maps the range onto the parent instead of stacking views: with offset 2, subList(1, 3)
    // becomes parent.subList(3, 5).
    return parent.subList(fromIndex + start, toIndex + start);
  }
}
