package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * All bids of the live sale that wait for the auctioneer.
 */
public class RTPendingBids extends RTMessage {
    protected List<RTPendingBid> message;

    public List<RTPendingBid> getMessage() {
        return message;
    }
}
