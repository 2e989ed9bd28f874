/*
 * Both fields are stored exactly as passed, with no check, so either may be null; a subscriber
 * reads whichever one fits the bid that was placed.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;

/**
 * Posted with the bid the server accepted (a plain bid or a timed-auction bid).
 */
public class BidSubmitResponseEvent {
    public final BidEntry bidEntry;
    public final TimedAuctionBidEntry timedAuctionBid;

    public BidSubmitResponseEvent(BidEntry bidEntry, TimedAuctionBidEntry timedAuctionBid) {
        this.bidEntry = bidEntry;
        this.timedAuctionBid = timedAuctionBid;
    }
}
