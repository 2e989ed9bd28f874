package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Receives taps on a row in a place-bid list.
 */
public interface PlaceBidListener {
    /**
     * Called when we receive a click on one of the items in the list.
     * Contains the position and the item clicked.
     * @param position The position of the item in the list.
     * @param entry The item clicked.
     */
    void onPlaceBidItemClick(int position, AuctionLotSummaryEntry entry);
}
