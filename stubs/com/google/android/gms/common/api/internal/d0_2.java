// Stands in for com.google.android.gms.common.api.internal.d0_2, a minified Play services API client whose connection state is read.
package com.google.android.gms.common.api.internal;

/** A client that may be connected. */
public interface d0_2 {
    boolean isConnected();
}
