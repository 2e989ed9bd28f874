/*
 * One flag from the live server; canBid reads it and gives false while it was never set.
 */
package com.fentazo.auctions.svc.node;

/**
 * Whether the user may now bid off the increment on the live lot.
 */
public class RTOffIncrementBidding extends RTMessage {
    protected boolean can_bid;

    public boolean canBid() {
        return can_bid;
    }
}
