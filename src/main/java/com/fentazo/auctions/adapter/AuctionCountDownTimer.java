/*
 * A CountDownTimer that shows a lot's time left in a list row until it runs out. The owner must
 * call start. onTick rewrites the label, and onFinish hides it and asks the adapter to redraw,
 * casting the adapter according to kind.
 */
package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Counts down a lot's time left in a list row, once a second; kind 1 belongs to a list-view
 * adapter, other kinds to a recycler adapter, which is refreshed when the time is up.
 */
public final class AuctionCountDownTimer extends CountDownTimer {
    public final Object adapter;
    public final AuctionLotSummaryEntry entry;
    public final TextView timeLeftView;
    public final int kind;

    public AuctionCountDownTimer(Object adapter, long millisInFuture, AuctionLotSummaryEntry entry,
                                 TextView timeLeftView, int kind) {
        // The interval is 1000 ms. For example, with millisInFuture 90000 there are about 90
        // ticks, one a second, before onFinish.
        super(millisInFuture, 1000);
        this.adapter = adapter;
        this.entry = entry;
        this.timeLeftView = timeLeftView;
        this.kind = kind;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A row without a time label still counts down, but nothing is drawn.
        if (timeLeftView != null) {
            timeLeftView.setText(timeLeftView.getContext().getString(R.string.item_review_time_left,
                    DateUtils.convertDateToTimeLeftString(millisUntilFinished, false)));
        }
    }

    @Override
    public void onFinish() {
        // Once the time is up the label is hidden instead of showing zero.
        if (timeLeftView != null) {
            timeLeftView.setVisibility(View.GONE);
        }
        // The lot's state changes when its time runs out, so its row is drawn again.
        if (kind == 1) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        } else {
            ((RecyclerView.Adapter<?>) adapter).notifyDataSetChanged();
        }
    }
}
