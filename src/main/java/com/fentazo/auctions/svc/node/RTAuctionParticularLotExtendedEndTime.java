/*
 * Message listing several lots, each with its new end time, status, sold price, bid record and
 * sequence number. Every value is kept exactly as sent.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The end times of particular lots of a timed auction were extended.
 */
public class RTAuctionParticularLotExtendedEndTime extends RTMessage {
    protected List<AuctionLot> auction_lots;

    public List<AuctionLot> getAuctionLots() {
        return auction_lots;
    }

    /** One lot with its new end time. */
    public static class AuctionLot {
        protected String row_id;
        protected int state_sequence_number;
        protected String extended_end_time;
        protected String status;
        protected String sold_price;
        protected TimedAuctionBidEntry timed_auction_bid;

        /**
         * getId and getRowId both return row_id, so either name gives the same lot id.
         */
        public String getId() {
            return row_id;
        }

        public int getSequenceNumber() {
            // Returns 0 when the field is missing from the message, because that is the int
            // default.
            return state_sequence_number;
        }

        /**
         * Kept as raw text; this class does not parse the time.
         */
        public String getExtendedEndTime() {
            return extended_end_time;
        }

        public String getRowId() {
            return row_id;
        }

        public String getStatus() {
            return status;
        }

        public String getSoldPrice() {
            return sold_price;
        }

        public TimedAuctionBidEntry getTimedAuctionBid() {
            return timed_auction_bid;
        }
    }
}
