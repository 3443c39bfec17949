/*
 * Provides a read-only, index-based list whose element access comes from subclasses through get
 * and size. Lookup, equality, hashing and iteration here are all built on those two calls, so a
 * subclass only supplies storage, and the index-based mutators throw
 * UnsupportedOperationException. subList returns this list, the shared empty list or an
 * ImmutableSubList view, and listIterator hands out ImmutableListIterator instances that read back
 * through get.
 */
package app.collections;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import util.Utils;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Shared by all empty lists. With no elements its position can never move from 0, so one
     * instance serves them all. It gets an empty list of its own: RegularImmutableList.EMPTY is
     * still null here when RegularImmutableList is the class initialized first.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(new RegularImmutableList(new Object[0], 0), 0);

    /**
     * Index-based mutators are final and always throw, so no subclass can reopen them for writing.
     */
    @Override // java.util.List
    public final void add(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Follows the List contract: any List with the same elements in the same order is equal,
     * whatever its class. Sizes are compared first, so the element walks only run on equal
     * lengths.
     */
    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            List<?> list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Random-access lists are compared by index; others are walked with an iterator,
                // and leftover elements in either one make the lists unequal.
                if (list instanceof RandomAccess) {
                    for (int index = 0; index < size; index++) {
                        Object element = get(index);
                        Object other = list.get(index);
                        if (element != other && (element == null || !element.equals(other))) {
                            return false;
                        }
                    }
                    return true;
                }
                ListIterator ownIterator = listIterator(0);
                Iterator it = list.iterator();
                while (ownIterator.hasNext()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object next = ownIterator.next();
                    Object next2 = it.next();
                    if (next != next2 && (next == null || !next.equals(next2))) {
                        return false;
                    }
                }
                return !it.hasNext();
            }
        }
        return false;
    }

    @Override // app.collections.ImmutableCollection
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int index = 0; index < size; index++) {
            objArr[index] = get(index);
        }
        return size;
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Checks 0 <= fromIndex <= toIndex <= size. For size 5, subList(1, 3) gives length 2 and a
        // view at offset 1, subList(0, 5) returns this list, and subList(2, 2) returns the shared
        // empty list.
        Utils.checkPositionRange(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        // Uses the List hash formula, so equal lists of other classes hash the same: for elements
        // a, b the result is (31 + a.hashCode()) * 31 + b.hashCode(). Each element's hashCode is
        // called directly, so get must not return null.
        int size = size();
        int hash = 1;
        for (int index = 0; index < size; index++) {
            hash = hash * 31 + get(index).hashCode();
        }
        return hash;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // A null argument returns -1 at once without scanning, so null is never reported as
        // present; contains relies on this too.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int index = 0; index < size; index++) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end so the highest matching index is found first.
        for (int index = size() - 1; index >= 0; index--) {
            if (obj.equals(get(index))) {
                return index;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int index) {
        int size = size();
        if (index >= 0 && index <= size) {
            return isEmpty() ? EMPTY_ITERATOR : new ImmutableListIterator(this, index);
        }
        throw new IndexOutOfBoundsException(Utils.badIndexMessage("index", index, size));
    }
}
