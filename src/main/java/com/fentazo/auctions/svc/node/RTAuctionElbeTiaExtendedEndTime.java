/*
 * Real-time message that adds the group's lot summaries to the RTMessage fields; getLots returns
 * the deserialized list unchanged.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The end time of a lot group of a timed auction was extended; carries the group's lots.
 */
public class RTAuctionElbeTiaExtendedEndTime extends RTMessage {
    protected List<AuctionLotSummaryEntry> lots;

    public List<AuctionLotSummaryEntry> getLots() {
        return lots;
    }
}
