// Stand-in for Play Core's internal "service disconnected" task (minified, not served).
package services;

import com.fentazo.auctions.TimedServiceConnection;

/**
 * Drops the binder of the ServiceHost behind a connection, on the host's thread.
 */
public final class ServiceDisconnectRunnable implements Runnable {
    public final int kind;
    public final TimedServiceConnection connection;

    public ServiceDisconnectRunnable(int kind, TimedServiceConnection connection) {
        this.kind = kind;
        this.connection = connection;
    }

    @Override
    public void run() {
        ((ServiceHost) connection.target).binder = null;
    }
}
