package app.collections;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import parcel.SafeParcelableBase;
import util.Utils;

public final class StatusResult extends SafeParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(4);
    public final Status status;

    public StatusResult(Status status) {
        this.status = status;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written between beginHeader and finishHeader, which takes the position
        // beginHeader returned.
        int header = Utils.beginHeader(parcel, 20293);
        // status is written as field 1.
        Utils.writeParcelable(parcel, 1, this.status, flags);
        Utils.finishHeader(parcel, header);
    }
}
