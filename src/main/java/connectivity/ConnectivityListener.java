/*
 * Tracks network availability as one flag that system network callbacks flip.
 */
package connectivity;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Network callback that keeps whether a network is connected; loaders read it before fetching
 * more.
 */
public class ConnectivityListener extends ConnectivityManager.NetworkCallback {
    /**
     * Volatile because the callbacks arrive on a system thread while loaders read the flag on
     * their own threads.
     */
    public volatile boolean connected;

    /**
     * Seeds the flag before any callback arrives.
     */
    public ConnectivityListener(boolean connected) {
        this.connected = connected;
    }

    @Override
    public void onAvailable(Network network) {
        connected = true;
    }

    @Override
    public void onLost(Network network) {
        connected = false;
    }
}
