// Stand-in for Play Core's internal "service connected" task (minified name, not served).
package com.google.android.play.core.assetpacks;

import android.os.IBinder;

import com.fentazo.auctions.TimedServiceConnection;

import services.ServiceHost;

/**
 * Keeps the binder of a newly connected service in the ServiceHost behind a connection.
 */
public final class e_2 implements Runnable {
    public final TimedServiceConnection connection;
    public final IBinder binder;

    public e_2(TimedServiceConnection connection, IBinder binder) {
        this.connection = connection;
        this.binder = binder;
    }

    @Override
    public void run() {
        ((ServiceHost) connection.target).binder = binder;
    }
}
