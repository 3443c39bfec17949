/*
 * Turns a safe-parcel stream back into a StatusResult. It reads the object header to learn where
 * the object ends, walks the field headers up to that end, keeps field 1 as a Status and steps
 * over any other field. It then checks that reading stopped exactly at the end.
 */
package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parcelable.Creator chosen by mode. mode 4 reads back what StatusResult.writeToParcel wrote: the
 * object header, then field 1 as a Status.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int mode;

    public ParcelCreator(int i) {
        this.mode = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // The returned end is the position just past this object, which bounds the field loop
        // below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                // If field 1 appears twice, the last one wins; if it never appears, the result
                // holds a null status.
                status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
            } else {
                // Fields written by newer versions are skipped.
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless the position is exactly at end, which a field size that disagrees with the
        // data would cause.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusResult(status);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
