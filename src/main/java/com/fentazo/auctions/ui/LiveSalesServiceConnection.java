/*
 * Connects a LiveSalesActivity to the timed auction service. On connect, a TimedAuctionBinder's
 * service is stored on the activity and the bound flag is set. On disconnect, only the service
 * reference is cleared.
 */
package com.fentazo.auctions.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import p2.TimedAuctionBinder;

public final class LiveSalesServiceConnection implements ServiceConnection {
    public final LiveSalesActivity activity;

    public LiveSalesServiceConnection(LiveSalesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        if (service instanceof TimedAuctionBinder) {
            activity.timedAuctionService = ((TimedAuctionBinder) service).service;
            activity.timedServiceBound = true;
        }
        // The activity registers its visible lots even when the binder is not a
        // TimedAuctionBinder; in that case timedAuctionService keeps whatever value it had before.
        activity.registerVisibleLots();
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        activity.timedAuctionService = null;
    }
}
