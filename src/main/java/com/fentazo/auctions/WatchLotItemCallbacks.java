/*
 * One method: implementers get the position of the tapped row together with its lot entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Told when the user taps a lot's watch button in a list.
 */
public interface WatchLotItemCallbacks {
    void onWatchLotItemClick(int position, AuctionLotSummaryEntry item);
}
