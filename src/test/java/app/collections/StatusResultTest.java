/*
 * Writes a StatusResult holding status code 8 and a message into a Parcel, then reads it back two
 * ways. StatusResult.CREATOR must restore both the code and the message. SafeParcelReader, used
 * directly, must find exactly one field, field 1, holding the Status.
 */
package app.collections;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatusResultTest {
    @Test
    public void roundTripsThroughTheSafeParcelForm() {
        Parcel parcel = Parcel.obtain();
        new StatusResult(new Status(8, "interrupted")).writeToParcel(parcel, 0);

        // Writing leaves the position at the end, so it is rewound before each read.
        parcel.setDataPosition(0);
        StatusResult read = StatusResult.CREATOR.createFromParcel(parcel);
        assertEquals(8, read.status.getStatusCode());
        assertEquals("interrupted", read.status.getStatusMessage());

        // play-services-basement's own reader takes the written form too.
        parcel.setDataPosition(0);
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int header = SafeParcelReader.readHeader(parcel);
        // The first field must be field 1, and ensureAtEnd after it proves that no other field
        // follows.
        assertEquals(1, SafeParcelReader.getFieldId(header));
        assertEquals(8, SafeParcelReader.createParcelable(parcel, header, Status.CREATOR).getStatusCode());
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.recycle();
    }
}
