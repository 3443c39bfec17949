/*
 * Wraps a Status so it can be sent in a Parcel in the SafeParcel format; the status is the only
 * field written.
 */
package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(4);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written between beginObjectHeader and finishObjectHeader, which takes the
        // position beginObjectHeader returned.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // The status goes under field id 1, and flags are passed through to its own writeToParcel.
        SafeParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
