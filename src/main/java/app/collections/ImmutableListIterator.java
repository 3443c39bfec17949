/*
 * Walks an ImmutableList in both directions with a cursor held in position, reading each element
 * through the list's get. The size is taken once at construction, and position stays between 0 and
 * that size. next reads at the cursor and then advances, while previous steps back and then reads.
 * All mutating operations throw.
 */
package app.collections;

import java.util.Iterator;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import util.Utils;

public final class ImmutableListIterator implements ListIterator, Iterator {
    public final ImmutableList list;
    public int position;
    public final int size;

    /**
     * Rejects a start index outside 0 through the list size, the same range listIterator accepts.
     */
    public ImmutableListIterator(ImmutableList immutableList, int index) {
        int listSize = immutableList.size();
        if (index < 0 || index > listSize) {
            throw new IndexOutOfBoundsException(Utils.badIndexMessage("index", index, listSize));
        }
        this.size = listSize;
        this.position = index;
        this.list = immutableList;
    }

    public final Object elementAt(int index) {
        return this.list.get(index);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the old position after advancing: from position 1 this returns element 1 and
        // leaves position at 2.
        int current = this.position;
        this.position = current + 1;
        return elementAt(current);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.position;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Steps back before reading: at position 3 of a 3-element list it returns element 2 and
        // leaves position at 2.
        int current = this.position - 1;
        this.position = current;
        return elementAt(current);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // Gives -1 at the start, as ListIterator requires.
        return this.position - 1;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
