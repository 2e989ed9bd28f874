/*
 * Carries the leading bid of a timed lot, with the plain and percent amounts both kept as text,
 * and parcels itself together with the nested RegistrationEntry. Callers pick the amount form
 * through getAmount's flag, and writeToParcel and the Parcel constructor share one field order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The leading bid on a lot of a timed auction, with the registration that placed it.
 */
public class TimedAuctionBidEntry implements Parcelable {
    protected String row_id;
    protected String auction_lot_id;
    protected String amount;
    protected String amount_percent;
    protected RegistrationEntry registration;

    public TimedAuctionBidEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getAuctionLotId() {
        return auction_lot_id;
    }

    public String getAmount(boolean percentageBidding) {
        // Nothing is converted: the raw text of the chosen field comes back, and it is null if
        // that field was never filled.
        return percentageBidding ? amount_percent : amount;
    }

    public RegistrationEntry getRegistration() {
        return registration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.auction_lot_id);
        dest.writeString(this.amount);
        dest.writeString(this.amount_percent);
        // The registration is written with its own writeToParcel, nested inside this parcel, and
        // read back with RegistrationEntry's loader.
        dest.writeParcelable(this.registration, flags);
    }

    protected TimedAuctionBidEntry(Parcel in) {
        this.row_id = in.readString();
        this.auction_lot_id = in.readString();
        this.amount = in.readString();
        this.amount_percent = in.readString();
        this.registration = in.readParcelable(RegistrationEntry.class.getClassLoader());
    }

    public static final Parcelable.Creator<TimedAuctionBidEntry> CREATOR = new Parcelable.Creator<TimedAuctionBidEntry>() {
        @Override
        public TimedAuctionBidEntry createFromParcel(Parcel source) {
            return new TimedAuctionBidEntry(source);
        }

        @Override
        public TimedAuctionBidEntry[] newArray(int size) {
            return new TimedAuctionBidEntry[size];
        }
    };
}
