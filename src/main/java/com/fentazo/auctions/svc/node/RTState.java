/*
 * Holds the live server's view of the current lot and turns it into typed answers: the status
 * string becomes the is-checks, price strings become BigDecimal through toDecimal, and the
 * fair-warning window is tested against a time the caller passes in. The price getters take a
 * percentageBidding flag that picks between the plain and the percent field, so callers must pass
 * the sale's bidding mode on every call. Nothing in this class writes the fields after parsing,
 * though highbid and started_at are public and can be set from outside.
 */
package com.fentazo.auctions.svc.node;

import com.fentazo.auctions.util.ServerDateFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The state of the current lot of a live sale, as the live server sends it after every change;
 * status is one of the STATUS_ values.
 */
public class RTState extends RTMessage {
    public static final String STATUS_ACTIVE = "active";
    public static final String STATUS_PAUSED = "paused";
    public static final String STATUS_PASSED = "passed";
    public static final String STATUS_CLOSED = "closed";
    public static final String STATUS_LAST_CALL = "last_call";
    public static final String STATUS_OFFERED_TO_WINNER = "offered_to_winner";
    public static final String STATUS_DORRO_TOR_FINISHED = "dorro_tor_finished";

    public RTBid highbid;
    public String started_at;
    protected String status;
    protected String message;
    protected boolean standard_message;
    protected boolean opening_bid;
    protected boolean asking_price_changed_by_auctioneer;
    protected String asking_price;
    protected String asking_price_percent;
    protected String starting_price;
    protected String starting_price_percent;
    protected String off_increment_bid_price;
    protected String off_increment_bid_price_percent;
    protected String[] allowed_off_increment_bids;
    protected Object increment;
    protected int ending_price;
    protected long timer;
    /**
     * Length of the fair-warning window; isFairWarningOccurring adds it to a Date's millisecond
     * time, so it is treated as milliseconds.
     */
    protected long interval_for_fair_warning;
    protected String fair_warning_at;

    public RTBid getHighBid() {
        return highbid;
    }

    /** True while the lot takes bids: open, or in its last call. */
    public boolean isActive() {
        // The constants sit on the left of equals, so a null status gives false here and in every
        // other is-check instead of throwing.
        return STATUS_ACTIVE.equals(status) || STATUS_LAST_CALL.equals(status);
    }

    public boolean isPaused() {
        return STATUS_PAUSED.equals(status);
    }

    public boolean isPassed() {
        return STATUS_PASSED.equals(status);
    }

    public boolean isClosed() {
        return STATUS_CLOSED.equals(status);
    }

    public boolean isLastCall() {
        return STATUS_LAST_CALL.equals(status);
    }

    public boolean isOfferedToWinner() {
        return STATUS_OFFERED_TO_WINNER.equals(status);
    }

    public boolean isDorroTorFinished() {
        return STATUS_DORRO_TOR_FINISHED.equals(status);
    }

    public boolean isOpeningBid() {
        return opening_bid;
    }

    public boolean isStandardMessage() {
        return standard_message;
    }

    public boolean isAskingPriceChangedByAuctioneer() {
        return asking_price_changed_by_auctioneer;
    }

    /** True while the fair-warning interval that started at fair_warning_at is running at now. */
    public boolean isFairWarningOccurring(Date now) {
        // Parses fair_warning_at anew with a fresh ServerDateFormat on every call; a null result
        // means there is no window, and the method gives false.
        Date start = new ServerDateFormat().parse(fair_warning_at);
        // The window is half-open: for a start of 1000 ms and an interval of 5000, a now of 1000
        // gives true and a now of 6000 gives false. now must not be null, since now.before is
        // called on it.
        return start != null && !now.before(start)
                && now.getTime() < start.getTime() + interval_for_fair_warning;
    }

    public String getMessage() {
        return message;
    }

    public BigDecimal getAskingPrice(boolean percentageBidding) {
        // For example, with asking_price "250" and asking_price_percent "10", false gives 250 and
        // true gives 10.
        return toDecimal(percentageBidding ? asking_price_percent : asking_price);
    }

    public BigDecimal getStartingPrice(boolean percentageBidding) {
        return toDecimal(percentageBidding ? starting_price_percent : starting_price);
    }

    public BigDecimal getOffIncrementBidPrice(boolean percentageBidding) {
        return toDecimal(percentageBidding ? off_increment_bid_price_percent : off_increment_bid_price);
    }

    public String[] getAllowedOffIncrementBids() {
        return allowed_off_increment_bids;
    }

    /** The increment as the server sends it: a text, or a number. */
    public Object getIncrement() {
        return increment;
    }

    public int getEndingPrice() {
        return ending_price;
    }

    public long getTimer() {
        return timer;
    }

    public long getIntervalForFairWarning() {
        return interval_for_fair_warning;
    }

    /**
     * A missing value reads as zero, so callers cannot tell an absent price from a real 0; text
     * that is not a number makes the BigDecimal constructor throw NumberFormatException.
     */
    private static BigDecimal toDecimal(String value) {
        return value != null ? new BigDecimal(value) : BigDecimal.ZERO;
    }
}
