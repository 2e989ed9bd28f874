/*
 * One queued bid: the amount as a double, the bidder's user id and the bidder's details as an
 * ItemEntry; RTPendingBids groups these.
 */
package com.fentazo.auctions.svc.node;

/**
 * A bid of the live sale that waits for the auctioneer, with the user who placed it.
 */
public class RTPendingBid extends RTMessage {
    protected double bid;
    protected String user_id;
    protected ItemEntry user;

    public double getBid() {
        return bid;
    }

    public String getUserId() {
        return user_id;
    }

    public ItemEntry getUser() {
        return user;
    }
}
