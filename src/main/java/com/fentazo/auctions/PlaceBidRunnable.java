/*
 * A two-stage runnable for PlaceBidV2FragmentDefaultImpl. Mode 0 posts a new mode-1 instance
 * through BackgroundTaskRunner. Any other mode tells the owner's adapter that its data changed.
 */
package com.fentazo.auctions;

import threading.BackgroundTaskRunner;

public final class PlaceBidRunnable implements Runnable {

    public final int mode;
    public final PlaceBidV2FragmentDefaultImpl owner;

    public PlaceBidRunnable(PlaceBidV2FragmentDefaultImpl owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch( this.mode ){
            case 0:
                PlaceBidV2FragmentDefaultImpl placeBidV2Fragment = owner;
                // The refresh is not done inline; it happens when BackgroundTaskRunner runs the
                // posted mode-1 instance.
                BackgroundTaskRunner.post(new PlaceBidRunnable( placeBidV2Fragment, 1 ));
                break;
            default:
                // Assumes the owner's adapter is already set.
                this.owner.adapter.notifyDataSetChanged();
                break;
        }
    }
}
