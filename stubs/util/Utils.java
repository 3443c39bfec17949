/*
 * Checks indexes and index ranges, throwing IndexOutOfBoundsException that names the bad index and
 * size.
 */
package util;

/** Stand-in for the shared index checks of the immutable collections. */
public final class Utils {
    private Utils() {
    }

    public static String badIndexMessage(String name, int index, int size) {
        return name + " (" + index + ") is out of range for size (" + size + ")";
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(badIndexMessage("index", index, size));
        }
    }

    public static void checkPositionRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || fromIndex > size) {
            throw new IndexOutOfBoundsException(badIndexMessage("start index", fromIndex, size));
        }
        if (toIndex < fromIndex || toIndex > size) {
            throw new IndexOutOfBoundsException(badIndexMessage("end index", toIndex, size));
        }
    }
}
