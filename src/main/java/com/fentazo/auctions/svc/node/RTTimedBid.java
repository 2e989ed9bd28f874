/*
 * Bundles the new leading bid with the lot and auction summaries it changes and the timer updates
 * for lots whose end moved, so one message lets the client refresh all of them; RTOutbid reuses
 * this layout unchanged.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A new bid on a timed lot: the bid, the lot and auction it changes, and the timers of the lots
 * whose end times moved.
 */
public class RTTimedBid extends RTMessage {
    protected TimedAuctionBidEntry bid;
    protected AuctionLotSummaryEntry auction_lot;
    protected AuctionSummaryEntry auction;
    protected List<LotTimerUpdateAuctionItems> lot_timer_update_auction_items;

    public TimedAuctionBidEntry getBid() {
        return bid;
    }

    public AuctionLotSummaryEntry getAuctionLot() {
        return auction_lot;
    }

    public AuctionSummaryEntry getAuctionSummaryEntry() {
        return auction;
    }

    public List<LotTimerUpdateAuctionItems> getLotTimerUpdateAuctionItems() {
        return lot_timer_update_auction_items;
    }
}
