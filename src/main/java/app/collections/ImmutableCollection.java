/*
 * Read-only collection base whose toArray copies either a range of the subclass's backing array
 * or, when there is none, whatever copyIntoArray writes into a new array of size(). A subclass
 * that returns a non-null internalArray must also override internalArrayStart and
 * internalArrayEnd, because the defaults throw. Every mutator is final and throws, so no subclass
 * can make mutation possible.
 */
package app.collections;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

/**
 * Read-only Collection base. Every mutator throws UnsupportedOperationException. Subclasses that
 * keep their elements in a backing array expose its range through internalArray.
 */
public abstract class ImmutableCollection extends AbstractCollection {
    /** Copies the elements to the start of objArr and returns how many were written. */
    public abstract int copyIntoArray(Object[] objArr);

    /** The backing array, or null when there is none. */
    public Object[] internalArray() {
        return null;
    }

    public int internalArrayStart() {
        throw new UnsupportedOperationException();
    }

    public int internalArrayEnd() {
        throw new UnsupportedOperationException();
    }

    /** True when the elements are a range of a larger backing array. */
    public abstract boolean isPartialView();

    @Override
    public final Object[] toArray() {
        Object[] array = internalArray();
        if (array != null) {
            // copyOfRange treats the end as exclusive, so the result has end minus start elements
            // and is a fresh array, never the backing one.
            return Arrays.copyOfRange(array, internalArrayStart(), internalArrayEnd());
        }
        Object[] copy = new Object[size()];
        // The returned count is ignored, so copyIntoArray must fill exactly size() slots or the
        // tail of the copy stays null.
        copyIntoArray(copy);
        return copy;
    }

    @Override
    public final boolean add(Object obj) {
        // Final, like the other mutators, so no subclass can turn adding back on.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
