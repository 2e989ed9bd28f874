/*
 * Holds one row of an auction's bid increment table: the price, as text, from which the row
 * applies, and its list of increment strings. The row is parceled as the price followed by the
 * string list, and read back in the same order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * One row of a bid increment table: the increments that apply from a price on.
 */
public class BidTableEntry implements Parcelable {
    protected String low;
    protected List<String> increments;

    public BidTableEntry(String low, List<String> increments) {
        this.low = low;
        this.increments = increments;
    }

    public BidTableEntry() {
    }

    /**
     * Returns low, the lower price bound of this row.
     */
    public String getValue() {
        return low;
    }

    public List<String> getIncrements() {
        return increments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.low);
        dest.writeStringList(this.increments);
    }

    protected BidTableEntry(Parcel in) {
        this.low = in.readString();
        // createStringArrayList pairs with writeStringList and returns null when a null list was
        // written, so a row without increments stays null.
        this.increments = in.createStringArrayList();
    }

    public static final Parcelable.Creator<BidTableEntry> CREATOR = new Parcelable.Creator<BidTableEntry>() {
        @Override
        public BidTableEntry createFromParcel(Parcel source) {
            return new BidTableEntry(source);
        }

        @Override
        public BidTableEntry[] newArray(int size) {
            return new BidTableEntry[size];
        }
    };
}
