// Stands in for com.google.android.gms.common.internal.q_2, a minified Play services connection-state callback (isConnected(), t()).
package com.google.android.gms.common.internal;

/** Says whether a client is connected. */
public interface q_2 {
    boolean isConnected();

    boolean t();
}
