/*
 * Models one bid of the user, with its maximum kept in two forms: an amount in max_bid and a
 * percentage in max_bid_percent. The auction's percentage-bidding flag selects between them. The
 * getMaxBid and setMaxBid overloads route to one field or the other, while getMaxBidCurrencyValue
 * and setBid always use the amount. The object is parceled as nine strings in one fixed order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A bid of the user on a lot (absentee, proxy or timed); amounts are the server's strings.
 */
public class BidEntry implements Parcelable {
    protected String row_id;
    protected String amount;
    protected String max_bid;
    protected String max_bid_percent;
    protected String type;
    protected String currency_code;
    protected String lot_id;
    protected String auction_lot_id;
    protected String group_id;

    public BidEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getMaxBid() {
        return max_bid;
    }

    /** The maximum bid, in percent of the asking price for percentage-bidding auctions. */
    public String getMaxBid(boolean percentageBidding) {
        // Example: with percentageBidding true, a stored max_bid_percent of "10" is returned even
        // when max_bid is also set; with false, max_bid is returned.
        return percentageBidding ? max_bid_percent : max_bid;
    }

    public void setMaxBid(boolean percentageBidding, String maxBid) {
        // Only the selected field changes; the other keeps its old value, so a later read with the
        // other flag sees whatever was stored before.
        if (percentageBidding) {
            this.max_bid_percent = maxBid;
        } else {
            this.max_bid = maxBid;
        }
    }

    public CurrencyValue getMaxBidCurrencyValue() {
        // Pairs the amount form of the maximum with currency_code; the percentage form is never
        // used here.
        return new CurrencyValue(max_bid, currency_code);
    }

    public boolean isProxyBid() {
        // type is matched as an exact string, so any value other than "proxy" or "timed",
        // including null, makes both checks false.
        return "proxy".equals(type);
    }

    public boolean isTimedBid() {
        return "timed".equals(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBid(String bid) {
        this.max_bid = bid;
    }

    public String getLotId() {
        return lot_id;
    }

    public void setCurrencyCode(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getAuctionLotId() {
        return auction_lot_id;
    }

    public void setGroupId(String group_id) {
        this.group_id = group_id;
    }

    public String getGroupId() {
        return group_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.amount);
        dest.writeString(this.max_bid);
        dest.writeString(this.max_bid_percent);
        dest.writeString(this.type);
        dest.writeString(this.currency_code);
        dest.writeString(this.lot_id);
        dest.writeString(this.auction_lot_id);
        dest.writeString(this.group_id);
    }

    protected BidEntry(Parcel in) {
        this.row_id = in.readString();
        this.amount = in.readString();
        this.max_bid = in.readString();
        this.max_bid_percent = in.readString();
        this.type = in.readString();
        this.currency_code = in.readString();
        this.lot_id = in.readString();
        this.auction_lot_id = in.readString();
        this.group_id = in.readString();
    }

    public static final Parcelable.Creator<BidEntry> CREATOR = new Parcelable.Creator<BidEntry>() {
        @Override
        public BidEntry createFromParcel(Parcel source) {
            return new BidEntry(source);
        }

        @Override
        public BidEntry[] newArray(int size) {
            return new BidEntry[size];
        }
    };
}
