/*
 * Callback for a click on a watched lot, passing its index and summary entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

public interface WatchLotItemClickListener
{
    void onWatchLotItemClick(int lotIndex, AuctionLotSummaryEntry entry);
}
