/*
 * Real-time message whose only data of its own is the list of lots from the ended group; all other
 * fields come from RTMessage.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A lot group of a timed auction ended, with the final state of its lots.
 */
public class RTAuctionElbeTiaEndMessage extends RTMessage {
    protected List<AuctionGroupLotsItem> auction_lots;

    public List<AuctionGroupLotsItem> getAuctionLots() {
        return auction_lots;
    }
}
