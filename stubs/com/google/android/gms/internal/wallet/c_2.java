// Stands in for com.google.android.gms.internal.wallet.c_2, the wallet client's minified parcel helper (play-services-wallet is not served).
package com.google.android.gms.internal.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes a parcelable behind a presence flag: 0 for none, else 1 and the value. */
public final class c_2 {
    private c_2() {
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
