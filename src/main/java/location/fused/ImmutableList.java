/*
 * Read-only List base: the index-based mutators here throw UnsupportedOperationException, and
 * search, equality, hashing and iteration are built on the size() and get() that subclasses
 * supply. RegularImmutableList stores its elements in an array, and ImmutableSubList shows a
 * window onto another list. Both report their backing array range through internalArray,
 * internalArrayStart and internalArrayEnd.
 */
package location.fused;

import com.google.android.gms.internal.measurement.b2_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection
  implements List, RandomAccess
{
  /**
   * Shared iterator returned for every empty list, so no iterator is allocated for one.
   */
  public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

  @Override
  public final void add(int index, Object element)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(int index, Collection collection)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean contains(Object element)
  {
    return indexOf(element) >= 0;
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
    {
      return true;
    }
    if (!(other instanceof List))
    {
      return false;
    }
    List otherList = (List) other;
    int size = size();
    if (size != otherList.size())
    {
      return false;
    }
    // Random-access lists are compared by index; other lists are walked with iterators, and the
    // final check rejects an other list that is longer.
    if (otherList instanceof RandomAccess)
    {
      for (int index = 0; index < size; index++)
      {
        Object mine = get(index);
        Object theirs = otherList.get(index);
        if (mine != theirs && (mine == null || !mine.equals(theirs)))
        {
          return false;
        }
      }
      return true;
    }
    ImmutableListIterator ownIterator = listIterator(0);
    Iterator otherIterator = otherList.iterator();
    while (ownIterator.hasNext())
    {
      if (!otherIterator.hasNext())
      {
        return false;
      }
      Object mine = ownIterator.next();
      Object theirs = otherIterator.next();
      if (mine != theirs && (mine == null || !mine.equals(theirs)))
      {
        return false;
      }
    }
    return !otherIterator.hasNext();
  }

  @Override
  public final int hashCode()
  {
    int size = size();
    int hash = 1;
    for (int index = 0; index < size; index++)
    {
      // Follows the List hashCode rule, so the result matches other List types with equal
      // elements: for [a, b] it is (31 + a.hashCode()) * 31 + b.hashCode().
      hash = hash * 31 + get(index).hashCode();
    }
    return hash;
  }

  @Override
  public final int indexOf(Object element)
  {
    // Null never matches, so contains(null) is false.
    if (element == null)
    {
      return -1;
    }
    int size = size();
    for (int index = 0; index < size; index++)
    {
      if (element.equals(get(index)))
      {
        return index;
      }
    }
    return -1;
  }

  @Override
  public final Iterator iterator()
  {
    return listIterator(0);
  }

  @Override
  public final int lastIndexOf(Object element)
  {
    if (element == null)
    {
      return -1;
    }
    for (int index = size() - 1; index >= 0; index--)
    {
      if (element.equals(get(index)))
      {
        return index;
      }
    }
    return -1;
  }

  @Override
  public final ListIterator listIterator()
  {
    return listIterator(0);
  }

  @Override
  public int copyTo(Object[] destination)
  {
    // The destination must have room for size() elements; it is filled from index 0.
    int size = size();
    for (int index = 0; index < size; index++)
    {
      destination[index] = get(index);
    }
    return size;
  }

  @Override
  public ImmutableList subList(int fromIndex, int toIndex)
  {
    b2_2.L(fromIndex, toIndex, size());
    int length = toIndex - fromIndex;
    // A full range returns this and an empty range the shared EMPTY; for size 5, subList(1, 3)
    // gives a view with offset 1 and length 2.
    if (length == size())
    {
      return this;
    }
    if (length == 0)
    {
      return RegularImmutableList.EMPTY;
    }
    return new ImmutableSubList(this, fromIndex, length);
  }

  @Override
  public final ImmutableListIterator listIterator(int index)
  {
    int size = size();
    // The index may equal size, which places the iterator at the end.
    if (index < 0 || index > size)
    {
      throw new IndexOutOfBoundsException(b2_2.N(index, size, "index"));
    }
    if (isEmpty())
    {
      return EMPTY_ITERATOR;
    }
    return new ImmutableListIterator(this, index);
  }

  @Override
  public final Object remove(int index)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object set(int index, Object element)
  {
    throw new UnsupportedOperationException();
  }
}
