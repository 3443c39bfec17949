package util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the shared helpers of the app's libraries: index checks for the immutable
 * collections and the safe-parcel writer, which is handed on to play-services-basement.
 */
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

    /**
     * id is the object header's (20293), which beginObjectHeader writes. Returns the position that
     * finishHeader takes.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void writeParcelable(Parcel parcel, int field, Parcelable parcelable, int flags) {
        SafeParcelWriter.writeParcelable(parcel, field, parcelable, flags, false);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
