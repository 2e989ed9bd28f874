// Stands in for com.google.android.gms.common.api.internal.e_2, Play services' minified composite API client (lock y, result w, suspension flag x, callbacks k and n, connection hint t, combined result v) whose results decide the combined outcome.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/** A client made of parts whose connection results are combined. */
public abstract class e_2 {
    public final Lock y = new ReentrantLock();
    public ConnectionResult w;
    public boolean x;
    public final GoogleApiClient.ConnectionCallbacks k;
    public final GoogleApiClient.ConnectionCallbacks n;
    public android.os.Bundle t;
    public ConnectionResult v;

    protected e_2(GoogleApiClient.ConnectionCallbacks k) {
        this.k = k;
        this.n = k;
    }

    /** Combines the recorded results (called with y held). */
    protected abstract void onResultRecorded();

    /** Reports a suspension that follows an earlier one (called with y held). */
    protected abstract void onSuspendedAgain(int cause, boolean resuming);

    public static void q(e_2 client) {
        client.onResultRecorded();
    }

    public static void p(e_2 client, int cause, boolean resuming) {
        client.onSuspendedAgain(cause, resuming);
    }
}
