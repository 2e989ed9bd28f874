/*
 * Live-sale bid message that carries the amount in two forms, the bidder's data, the premium
 * figures and the lot state left after the bid. getTimestamp parses the server's time string with
 * ServerDateFormat. getLatency builds on getTimestamp to measure the delay against the device
 * clock.
 */
package com.fentazo.auctions.svc.node;

import com.fentazo.auctions.util.ServerDateFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * A bid in a live sale, with the lot state it leaves and the premium figures shown with it.
 */
public class RTBid extends RTMessage {
    public BigDecimal bid;
    protected String amount;
    protected String amount_percent;
    protected String user_id;
    protected String paddle_number;
    protected boolean active;
    protected boolean floor_bid;
    protected String timestamp;
    protected double current_es_price;
    protected double current_premium;
    protected double premium_default;
    protected String total;
    protected String disclaimer_est;
    protected RTState state;

    /** The amount, in percent of the asking price for percentage-bidding auctions. */
    public BigDecimal getAmount(boolean percentageBidding) {
        // Picks the percentage string or the absolute string, then builds an exact BigDecimal.
        // "150.00" gives 150.00 with both decimals kept, a missing value gives null, and
        // non-numeric text makes the constructor throw NumberFormatException.
        String value = percentageBidding ? amount_percent : amount;
        return value != null ? new BigDecimal(value) : null;
    }

    public String getUserId() {
        return user_id;
    }

    public String getPaddleNumber() {
        return paddle_number;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isFloorBid() {
        return floor_bid;
    }

    public Date getTimestamp() {
        // Builds a new formatter on every call and parses the stored string again each time.
        return new ServerDateFormat().parse(timestamp);
    }

    /** Milliseconds between the bid's server time and now. */
    public long getLatency() {
        Date time = getTimestamp();
        // Subtracts the bid time from now, so a bid stamped 1000 ms before the device clock gives
        // 1000. A skewed device clock can make the result negative, and a null parse result gives
        // 0.
        return time != null ? new Date().getTime() - time.getTime() : 0L;
    }

    public double getCurrentESPrice() {
        return current_es_price;
    }

    public double getCurrentPremium() {
        return current_premium;
    }

    public double getPremiumDefault() {
        return premium_default;
    }

    public String getTotal() {
        return total;
    }

    public String getDisclaimerEST() {
        return disclaimer_est;
    }

    public RTState getState() {
        return state;
    }
}
