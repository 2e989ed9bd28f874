/*
 * Provides one ServiceConnection whose callbacks switch on kind: 0 serves a
 * UserAuctionBidsFragment, 1 a LotQueryFragment, and any other value a ServiceHost. For the two
 * fragments, a connection that supplies a TimedAuctionBinder stores its service and marks the
 * fragment bound, and getVisibleLotIds is called in every case. A disconnect sets the fragment's
 * service to null. For a ServiceHost, both callbacks log the component name and post follow-up
 * work to the host's handler.
 */
package com.fentazo.auctions;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.fentazo.auctions.util.BaseFragment;

import p2.TimedAuctionBinder;
import services.ServiceDisconnectRunnable;
import services.ServiceHost;

public final class TimedServiceConnection implements ServiceConnection {
    public final int kind;
    public final Object target;

    /**
     * kind must match the class of the fragment passed in, because the callbacks cast target by
     * kind. For example, kind 0 with a LotQueryFragment throws a ClassCastException when
     * connected.
     */
    public TimedServiceConnection(BaseFragment lotFragment, int i) {
        this.kind = i;
        this.target = lotFragment;
    }

    public TimedServiceConnection(ServiceHost serviceHost) {
        this.kind = 2;
        this.target = serviceHost;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                if (iBinder instanceof TimedAuctionBinder) {
                    UserAuctionBidsFragment lotFragment = (UserAuctionBidsFragment) obj;
                    lotFragment.timedAuctionService = ((TimedAuctionBinder) iBinder).service;
                    lotFragment.isServiceBound = true;
                }
                // getVisibleLotIds runs even when the binder is of another type and no service was
                // stored.
                UserAuctionBidsFragment lotFragment2 = (UserAuctionBidsFragment) obj;
                lotFragment2.getVisibleLotIds();
                return;
            case 1:
                if (iBinder instanceof TimedAuctionBinder) {
                    LotQueryFragment lotQueryFragment = (LotQueryFragment) obj;
                    lotQueryFragment.timedAuctionService = ((TimedAuctionBinder) iBinder).service;
                    lotQueryFragment.isBound = true;
                }
                ((LotQueryFragment) obj).getVisibleLotIds();
                return;
            default:
                ServiceHost serviceHost = (ServiceHost) obj;
                serviceHost.logger.d("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                // The work is posted to the host's handler with this connection and the binder,
                // and is not run inside the callback.
                serviceHost.getHandler().post(new com.google.android.play.core.assetpacks.e_2(this, iBinder));
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((UserAuctionBidsFragment) obj).timedAuctionService = null;
                return;
            case 1:
                ((LotQueryFragment) obj).timedAuctionService = null;
                return;
            default:
                ServiceHost serviceHost = (ServiceHost) obj;
                serviceHost.logger.d("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                // The disconnect is handled the same way, posted through the host's handler.
                serviceHost.getHandler().post(new ServiceDisconnectRunnable(1, this));
                return;
        }
    }
}
