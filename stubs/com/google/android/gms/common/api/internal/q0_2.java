// Stands in for com.google.android.gms.common.api.internal.q0_2, Play services' minified connection callbacks (connected, suspended, failed).
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** Told how a client's connection goes. */
public interface q0_2 {
    void Z(Bundle connectionHint);

    void o0(int cause, boolean resuming);

    void v0(ConnectionResult result);
}
