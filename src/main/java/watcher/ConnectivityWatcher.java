/*
 * Tracks whether the device is connected. The flag starts from the active network at construction
 * and is kept in a ConnectivityListener registered as the default network callback. isConnected
 * reads that listener's connected field.
 */
package watcher;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import connectivity.ConnectivityListener;

/**
 * Watches the device's network for the retail shop: it registers a network callback that keeps
 * whether a network is connected.
 */
public class ConnectivityWatcher {
    public final ConnectivityListener networkCallback;

    public ConnectivityWatcher(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service or no active network, the listener starts as not connected.
        NetworkInfo active = manager == null ? null : manager.getActiveNetworkInfo();
        networkCallback = new ConnectivityListener(active != null && active.isConnected());
        if (manager != null) {
            // Registration happens only when the service exists; otherwise the flag keeps its
            // starting value.
            manager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    public boolean isConnected() {
        return networkCallback.connected;
    }
}
