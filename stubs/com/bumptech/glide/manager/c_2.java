// Stands in for com.bumptech.glide.manager.c_2, Glide's minified (package-private) DefaultConnectivityMonitor, whose receiver is MultiReceiver kind 5.
package com.bumptech.glide.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import net.ConnectivityListener;

/** Watches connectivity for one request manager and restarts its requests when it comes back. */
public final class c_2 {
    /** The listener told about changes. */
    public final ConnectivityListener d;
    /** Whether the device was connected at the last check. */
    public boolean e;

    public c_2(Context context, ConnectivityListener listener) {
        this.d = listener;
        this.e = a(context);
    }

    /** Whether an active network is connected or connecting. */
    public static boolean a(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        // Glide treats a RuntimeException from getActiveNetworkInfo as connected and returns true,
        // while this stub lets the exception propagate to the caller.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }
}
