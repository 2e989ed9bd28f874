/*
 * Inflates its layout into itself and keeps the one label. setTime formats the remaining
 * milliseconds through DateUtils and wraps the result in one of two string resources, chosen by
 * whether the auction is running.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Premium-layout banner with the time left in an auction ("Closes in ..." while it runs,
 * "... left" before it starts).
 */
public class TimeLeftView extends LinearLayout {

    private TextView mTimeLeftLabel;

    public TimeLeftView(Context context) {
        this(context, null);
    }

    public TimeLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inflated views are attached to this view, so lblTimeLeft is found among its own
        // children.
        LayoutInflater.from(context).inflate(R.layout.view_time_left, this, true);
        mTimeLeftLabel = findViewById(R.id.lblTimeLeft);
    }

    public void setTime(long millisLeft, boolean isOngoing) {
        // The same ongoing flag goes to the formatter and also picks the wrapping string below, so
        // the two always agree.
        String timeLeft = DateUtils.convertDateToTimeLeftString(millisLeft, isOngoing);
        mTimeLeftLabel.setText(getContext().getString(
                isOngoing ? R.string.auction_closes_in : R.string.auction_time_left, timeLeft));
    }
}
