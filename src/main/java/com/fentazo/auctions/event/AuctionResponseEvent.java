/*
 * One event type serves both loads, so a subscriber checks isDetails before treating the entry as
 * the detailed record.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Posted with a loaded auction; isDetails tells whether it is the detailed record.
 */
public class AuctionResponseEvent {
    public final AuctionSummaryEntry auction;
    public final boolean isDetails;

    public AuctionResponseEvent(AuctionSummaryEntry auction, boolean isDetails) {
        this.auction = auction;
        this.isDetails = isDetails;
    }
}
