/*
 * Value object for a spending choice made at registration, able to pass between Android components
 * in a Parcel. min and maxSpendable are set only by the two-argument constructor, and
 * skipAuthorization only by its setter. writeToParcel and the Parcel constructor keep the same
 * order: long, long, then one byte.
 */
package com.fentazo.auctions.svc;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A spending limit the bidder can choose when registering for an auction: the range from min up
 * to maxSpendable (0 meaning no upper limit), and whether the card pre-authorisation is skipped.
 */
public class SpendingRange implements Parcelable {

    private long min;
    private long maxSpendable;
    private boolean skipAuthorization;

    public SpendingRange() {
    }

    public SpendingRange(long min, long maxSpendable) {
        this.min = min;
        this.maxSpendable = maxSpendable;
    }

    public long getMin() {
        return min;
    }

    public long getMaxSpendable() {
        return maxSpendable;
    }

    public boolean isUnlimited() {
        // A maxSpendable of 0 means no limit. So new SpendingRange(500, 0) is unlimited while
        // (500, 2000) is not, and the no-argument constructor also gives an unlimited range.
        return maxSpendable == 0;
    }

    public boolean isSkipAuthorization() {
        return skipAuthorization;
    }

    public void setSkipAuthorization(boolean skipAuthorization) {
        this.skipAuthorization = skipAuthorization;
    }

    protected SpendingRange(Parcel in) {
        min = in.readLong();
        maxSpendable = in.readLong();
        // The flag travels as a byte, 1 for true and 0 for false; any non-zero byte reads back as
        // true.
        skipAuthorization = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(min);
        dest.writeLong(maxSpendable);
        dest.writeByte(skipAuthorization ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SpendingRange> CREATOR = new Creator<SpendingRange>() {
        @Override
        public SpendingRange createFromParcel(Parcel in) {
            return new SpendingRange(in);
        }

        @Override
        public SpendingRange[] newArray(int size) {
            return new SpendingRange[size];
        }
    };
}
