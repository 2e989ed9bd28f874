/*
 * Adds images, a description and a location description to the auction summary fields. In the
 * Parcel, the summary part is written first and these follow in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;

/**
 * The full record of an auction, as loaded from its detail url.
 */
public class AuctionDetailEntry extends AuctionSummaryEntry {
    protected ArrayList<AuctionImageRecord> images;
    protected String description;
    protected String location_description;

    public AuctionDetailEntry() {
        super();
    }

    public ArrayList<AuctionImageRecord> getImages() {
        return images;
    }

    public String getDescription() {
        return description;
    }

    public String getLocationDescription() {
        return location_description;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes -1 for a null list, and createTypedArrayList reads that back as
        // null. So a missing image list stays null rather than becoming empty.
        dest.writeTypedList(this.images);
        dest.writeString(this.description);
        dest.writeString(this.location_description);
    }

    protected AuctionDetailEntry(Parcel in) {
        // The summary part must be read first, matching super.writeToParcel in writeToParcel.
        super(in);
        // Each image is rebuilt with AuctionImageRecord.CREATOR.
        this.images = in.createTypedArrayList(AuctionImageRecord.CREATOR);
        this.description = in.readString();
        this.location_description = in.readString();
    }

    public static final Parcelable.Creator<AuctionDetailEntry> CREATOR = new Parcelable.Creator<AuctionDetailEntry>() {
        @Override
        public AuctionDetailEntry createFromParcel(Parcel source) {
            return new AuctionDetailEntry(source);
        }

        @Override
        public AuctionDetailEntry[] newArray(int size) {
            return new AuctionDetailEntry[size];
        }
    };
}
