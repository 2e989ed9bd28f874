/*
 * Holds the whole queue in its message field as an array of RTPendingBid.
 */
package com.fentazo.auctions.svc.node;

/**
 * All bids of the live sale that wait for the auctioneer.
 */
public class RTPendingBids extends RTMessage {
    protected RTPendingBid[] message;

    public RTPendingBid[] getMessage() {
        return message;
    }
}
