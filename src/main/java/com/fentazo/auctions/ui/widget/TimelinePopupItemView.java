/*
 * Centres one label in a LinearLayout and keeps the LotWrapper it was last given, so a click
 * handler can read it back through getEntry. The label shows the lot-number string built from the
 * wrapped lot's identity.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * A marker at an edge of the live sale's lot timeline naming the lot on the block; tapping it
 * scrolls the timeline back to that lot.
 */
public class TimelinePopupItemView extends LinearLayout {

    private final TextView mLabel;
    private LotWrapper mEntry;

    public TimelinePopupItemView(Context context) {
        this(context, null);
    }

    public TimelinePopupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mLabel = new TextView(context);
        addView(mLabel);
    }

    public void setEntry(LotWrapper entry) {
        mEntry = entry;
        // The entry is stored as given even when it, or its lot, is null, and in that case the
        // label is cleared.
        AuctionLotDetailEntry lot = entry != null ? entry.getLot() : null;
        mLabel.setText(lot != null
                ? getContext().getString(R.string.lot_number, lot.getLotIdentity())
                : null);
    }

    public LotWrapper getEntry() {
        return mEntry;
    }
}
