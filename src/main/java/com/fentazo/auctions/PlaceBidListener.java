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

    /**
     * Outcome callbacks from placing a bid (merged from PlaceBidListener.2.java, which declared
     * this second interface under the same name). The host of a place-bid fragment implements it.
     */
    interface Outcome {

        void onCancel();

        void onError(String error);

        void onRetry();

        void onMessage(String message);

        void onDismiss();

        /**
         * Sends the typed amount as the bid (PlaceBidDetailFragment's bid button).
         */
        void onPlaceBid(String amount);
    }
}
