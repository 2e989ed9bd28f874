// Stands in for com.google.android.gms.internal.wallet.d_2, the minified proxy of the wallet service's binder c (play-services-wallet is not served).
package com.google.android.gms.internal.wallet;

import android.os.IBinder;
import android.os.IInterface;

/** The wallet service, reached through its binder. */
public class d_2 implements IInterface {
    public final IBinder c;

    public d_2(IBinder c) {
        this.c = c;
    }

    @Override
    public IBinder asBinder() {
        return c;
    }
}
