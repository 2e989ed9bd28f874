/*
 * Holds one lot's state as read-only values: id, status, sequence number, sold price, winning bid
 * id, timed bid entry and extended end time.
 */
package com.fentazo.auctions.svc.node;

/**
 * The state of one lot of a group in a timed-auction message.
 */
public class AuctionGroupLotsItem {
    /**
     * No constructor or setter here sets these fields. Each getter returns its field as stored:
     * null when unset, or 0 for sequence_number.
     */
    protected String id;
    protected String status;
    protected int sequence_number;
    /**
     * sold_price and extended_end_time are kept as strings and are not parsed here.
     */
    protected String sold_price;
    protected String winning_bid_id;
    protected TimedAuctionBidEntry timed_auction_bid_entry;
    protected String extended_end_time;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public int getSequenceNumber() {
        return sequence_number;
    }

    public String getSoldPrice() {
        return sold_price;
    }

    public String getWinningBidId() {
        return winning_bid_id;
    }

    public TimedAuctionBidEntry getTimedAuctionBidEntry() {
        return timed_auction_bid_entry;
    }

    public String getExtendedEndTime() {
        return extended_end_time;
    }
}
