// Stands in for com.google.android.gms.internal.wallet.b_2, the minified wallet client (play-services-wallet is not served): no wallet service can be bound, so getService() answers that it is not connected.
package com.google.android.gms.internal.wallet;

import android.os.Bundle;
import android.os.DeadObjectException;

/** The wallet client: its options bundle and its service, once bound. */
public class b_2 {
    private final Bundle options = new Bundle();
    private d_2 service;

    /** The client's options, sent with each call. */
    public Bundle a() {
        return options;
    }

    public d_2 getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException("Not connected to the wallet service");
        }
        return service;
    }
}
