/*
 * Lot-end message whose prices, times and ids stay as the server's strings and are never parsed
 * here. The winning bid arrives in two forms: as an id and as a full bid record.
 */
package com.fentazo.auctions.svc.node;

/**
 * A timed lot ended, with its result; row_id is the lot's id.
 */
public class RTAuctionLotEnd extends RTMessage {
    protected int state_sequence_number;
    protected String status;
    protected String sold_price;
    protected String winning_bid_id;
    protected TimedAuctionBidEntry winning_bid;
    protected String buyers_premium_amount;
    protected String extended_end_time;

    public String getRowId() {
        return row_id;
    }

    /**
     * Returns 0 when the message has no sequence number, because that is the int default.
     */
    public int getSequenceNumber() {
        return state_sequence_number;
    }

    public String getStatus() {
        return status;
    }

    public String getSoldPrice() {
        return sold_price;
    }

    public String getWinningBidId() {
        return winning_bid_id;
    }

    public TimedAuctionBidEntry getWinningBid() {
        return winning_bid;
    }

    public String getBuyersPremiumAmount() {
        return buyers_premium_amount;
    }

    public String getExtendedEndTime() {
        return extended_end_time;
    }
}
