/*
 * Stores list elements in an array of which only the first length slots count, so the array may be
 * larger than the list. Reads go straight to the array after a bounds check against length, and
 * the constructor keeps the array as given.
 */
package app.collections;

import java.util.Objects;

import util.Utils;

public final class RegularImmutableList extends ImmutableList {
    /**
     * Shared empty list, returned by ImmutableList.subList for zero-length ranges.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);
    public final transient Object[] array;
    public final transient int length;

    public RegularImmutableList(Object[] objArr, int length) {
        this.array = objArr;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        // Copies only the first length slots, so extra slots in the backing array are never
        // exposed.
        int count = this.length;
        System.arraycopy(this.array, 0, objArr, 0, count);
        return count;
    }

    @Override
    public final Object get(int i) {
        Utils.checkElementIndex(i, this.length);
        Object obj = this.array[i];
        // A null slot within range throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final Object[] internalArray() {
        return this.array;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
