/*
 * Pairs the shop's storefront client with the network watcher, so both travel together to the code
 * that needs them.
 */
package listener;

import androidx.compose.material.t4_2;

import watcher.ConnectivityWatcher;

/**
 * Ties the shop's storefront client to the network watcher, so a call can tell whether the
 * device is online.
 */
public class ConnectivityListener {
    public final t4_2 client;
    public final ConnectivityWatcher watcher;

    public ConnectivityListener(t4_2 client, ConnectivityWatcher watcher) {
        this.client = client;
        this.watcher = watcher;
    }
}
