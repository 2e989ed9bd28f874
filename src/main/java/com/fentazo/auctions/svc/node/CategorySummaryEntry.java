/*
 * Holds a category's id and name, parceled as two strings. AuctionLotDetailEntry rebuilds its
 * category list through this class's CREATOR, so the write and read orders here must keep
 * matching.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A lot category.
 */
public class CategorySummaryEntry implements Parcelable {
    protected String row_id;
    protected String name;

    public CategorySummaryEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.name);
    }

    /**
     * Reads row_id and then name, mirroring writeToParcel; swapping either side would swap the id
     * and the name.
     */
    protected CategorySummaryEntry(Parcel in) {
        this.row_id = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<CategorySummaryEntry> CREATOR = new Parcelable.Creator<CategorySummaryEntry>() {
        @Override
        public CategorySummaryEntry createFromParcel(Parcel source) {
            return new CategorySummaryEntry(source);
        }

        @Override
        public CategorySummaryEntry[] newArray(int size) {
            return new CategorySummaryEntry[size];
        }
    };
}
