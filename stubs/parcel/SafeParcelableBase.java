package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** Stand-in for the safe-parcelable base class: play-services-basement's AbstractSafeParcelable. */
public abstract class SafeParcelableBase extends AbstractSafeParcelable {
}
