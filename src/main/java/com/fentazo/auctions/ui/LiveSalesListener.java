/*
 * Forwards timeline events to a LiveSalesActivity. A change in the visible lot range becomes a
 * page query from the range's start index. A click on a lot shows that lot's summary entry.
 * Neither handler keeps any state of its own.
 */
package com.fentazo.auctions.ui;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import app.timeline.LotItemClickListener;
import app.timeline.LotRangeListener;

public final class LiveSalesListener implements LotRangeListener, LotItemClickListener {
    public final LiveSalesActivity activity;

    public LiveSalesListener(LiveSalesActivity activity) {
        this.activity = activity;
    }

    @Override // app.timeline.LotRangeListener
    public final void onLotRangeChanged(int position, int from, int to) {
        activity.queryLotPage(position, from);
    }

    @Override // app.timeline.LotItemClickListener
    public final void onLotItemClicked(int position, AuctionLotSummaryEntry entry) {
        activity.showSelectedLot(entry);
    }
}
