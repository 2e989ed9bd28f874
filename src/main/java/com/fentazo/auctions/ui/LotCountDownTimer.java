/*
 * Drives the auction countdown on AuctionLotsActivity. Each second onTick formats the remaining
 * time and hands it to the activity's presenter. onFinish hides the time view and reloads the lot
 * list.
 */
package com.fentazo.auctions.ui;

import android.os.CountDownTimer;

import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Counts down an auction on its catalogue screen, once a second: kind 0 the time left until it
 * ends, kind 1 the time until it starts.
 */
public final class LotCountDownTimer extends CountDownTimer {
    public final AuctionLotsActivity activity;
    public final int kind;

    public LotCountDownTimer(AuctionLotsActivity activity, long millisInFuture, int kind) {
        // The interval is fixed at 1000 ms, so onTick fires about once a second until
        // millisInFuture runs out.
        super(millisInFuture, 1000);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The timer can outlive the presenter; when there is none, the tick is dropped.
        if (activity.presenter == null) {
            return;
        }
        String time = DateUtils.convertDateToTimeLeftString(millisUntilFinished, false);
        // kind 1 picks the "time to start" string; any other value picks "time left". The
        // formatted time fills the string's argument.
        activity.presenter.setTimeLeftText(activity.getString(
                kind == 1 ? R.string.auction_time_to_start : R.string.auction_time_left, time));
    }

    @Override
    public void onFinish() {
        if (activity.presenter != null) {
            activity.presenter.hideTimeLeftView();
        }
        // The auction started or ended: its lots are loaded again.
        if (activity.getLotQueryFragment() != null) {
            activity.getLotQueryFragment().refresh();
        }
    }
}
