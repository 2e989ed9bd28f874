/*
 * Holds the shop's network watcher and, once it is set, the listener that ties it to the
 * storefront client.
 */
package connectivity;

/**
 * The shop's view of the network: the watcher that follows it and the listener that the retail
 * screen attaches once the storefront client exists.
 */
public class ConnectivityState {
    public final Object watcher;
    /**
     * Null until the retail screen attaches it.
     */
    public listener.ConnectivityListener listener;

    public ConnectivityState(watcher.ConnectivityWatcher watcher) {
        this.watcher = watcher;
    }
}
