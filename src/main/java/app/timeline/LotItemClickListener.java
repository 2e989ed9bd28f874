/*
 * Callback through which a paged lot list's adapter reports which lot row was tapped.
 */
package app.timeline;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Receives a click on a lot row of a paged lot list, with the lot's index in the list.
 */
public interface LotItemClickListener {
    void onLotItemClicked(int position, AuctionLotSummaryEntry lot);
}
