/*
 * Wraps one BidEntry, the user's standing absentee bid, which callers read through getAbsenteeBid.
 */
package com.fentazo.auctions.svc.node;

/**
 * The user's current absentee bid on the live lot.
 */
public class RTCurrentAbsenteeBid extends RTMessage {
    protected BidEntry absentee_bid;

    public BidEntry getAbsenteeBid() {
        return absentee_bid;
    }
}
