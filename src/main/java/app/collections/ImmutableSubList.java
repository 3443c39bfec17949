/*
 * Presents a contiguous slice of another ImmutableList without copying, shifting each index by
 * offset before delegating to the backing list. Nested slices are re-based on the backing list, so
 * each view refers to it directly.
 */
package app.collections;

import util.Utils;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final transient int offset;
    public final ImmutableList original;

    public ImmutableSubList(ImmutableList immutableList, int offset, int length) {
        this.original = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override // app.collections.ImmutableList, java.util.List
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Utils.checkPositionRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        return this.original.subList(fromIndex + start, toIndex + start);
    }

    @Override // java.util.List
    public final Object get(int index) {
        // Checks against this view's length first, so an index outside the slice fails even when
        // the backing list has that slot.
        Utils.checkElementIndex(index, this.length);
        return this.original.get(index + this.offset);
    }

    @Override // app.collections.ImmutableCollection
    public final Object[] internalArray() {
        return this.original.internalArray();
    }

    /**
     * With a backing range that starts at 0, an offset of 2 and a length of 3, the slice covers
     * internal array slots 2 to 5, end exclusive.
     */
    @Override // app.collections.ImmutableCollection
    public final int internalArrayStart() {
        return this.original.internalArrayStart() + this.offset;
    }

    @Override // app.collections.ImmutableCollection
    public final int internalArrayEnd() {
        return this.original.internalArrayStart() + this.offset + this.length;
    }

    @Override // app.collections.ImmutableCollection
    public final boolean isPartialView() {
        return true;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }
}
