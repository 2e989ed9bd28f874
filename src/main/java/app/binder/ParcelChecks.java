/*
 * Guards against a received Parcel that was not read to its end.
 */
package app.binder;

import android.os.BadParcelableException;
import android.os.Parcel;

/**
 * Checks on received parcels.
 */
public final class ParcelChecks {
    private ParcelChecks() {
    }

    /** Fails when the parcel still holds unread data. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        // dataAvail is the byte count between the read position and the end: zero passes, and any
        // positive count, e.g. 4, throws.
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
