/*
 * Wraps the single RTBid the server refused, read through getBid.
 */
package com.fentazo.auctions.svc.node;

/**
 * A bid the live server rejected.
 */
public class RTRejectedBid extends RTMessage {
    protected RTBid bid;

    public RTBid getBid() {
        return bid;
    }
}
