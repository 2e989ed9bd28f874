/*
 * Reports taps on a lot row's watch star by position and lot.
 */
package app.lots;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Told by a lot list adapter when the watch toggle of a lot row is tapped.
 */
public interface LotAdapterListener {
    void onWatchLotItemClick(int position, AuctionLotSummaryEntry entry);
}
