/*
 * Array-backed immutable list whose elements occupy the first length slots of array. The array is
 * not copied, so it must not change afterwards.
 */
package location.fused;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList
{
  /**
   * Shared empty instance, used for every empty subList and behind the empty iterator.
   */
  public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
  public final transient Object[] array;
  public final transient int length;

  public
  RegularImmutableList(Object[] array, int length)
  {
    this.array = array;
    this.length = length;
  }

  @Override
  public final Object[] internalArray()
  {
    return this.array;
  }

  @Override
  public final boolean isPartialView()
  {
    return false;
  }

  @Override
  public final int copyTo(Object[] destination)
  {
    Object[] source = this.array;
    int count = this.length;
    // Copies only the first length slots and ignores any spare capacity.
    System.arraycopy(source, 0, destination, 0, count);
    return count;
  }

  @Override
  public final Object get(int index)
  {
    b2_2.J(index, this.length);
    Object element = this.array[index];
    // A null slot is rejected with a NullPointerException.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int internalArrayEnd()
  {
    return this.length;
  }

  @Override
  public final int internalArrayStart()
  {
    return 0;
  }

  @Override
  public final int size()
  {
    return this.length;
  }
}
