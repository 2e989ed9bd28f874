/*
 * Drives a once-per-second countdown for a row of ClassicAuctionItemAdapter. Each tick writes the
 * remaining time into a TextView, using the adapter's context. When the countdown ends, the view
 * is hidden.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class AuctionCountdownTimer extends CountDownTimer {
    public final ClassicAuctionItemAdapter adapter;
    public final boolean compact;
    public final TextView timerView;
    public final long auctionEndMillis;

    public AuctionCountdownTimer(ClassicAuctionItemAdapter adapter, long millisInFuture, boolean compact, TextView timerView, long auctionEndMillis) {
        // The 1000 ms interval makes onTick run about once per second; millisInFuture alone sets
        // how long the countdown lasts, independently of auctionEndMillis.
        super(millisInFuture, 1000);
        this.adapter = adapter;
        this.compact = compact;
        this.timerView = timerView;
        this.auctionEndMillis = auctionEndMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        Context context = adapter.context;
        this.timerView.setText(context.getString(R.string.auction_time_left,
                DateUtils.convertDateToTimeLeftString(millisUntilFinished, this.compact)));
        // The text color is refreshed only under this brand check, computed from the fixed end
        // time and the compact flag rather than from millisUntilFinished.
        if (DefaultBuildRules.getInstance().isPhillipsBrand()) {
            this.timerView.setTextColor(ContextCompat.getColor(adapter.context, Utils.getLotPriceColorUsingTime(this.auctionEndMillis, this.compact)));
        }
    }

    @Override
    public void onFinish() {
        // The timer hides itself when the countdown ends.
        this.timerView.setVisibility(View.GONE);
    }
}
