/*
 * Holds one image url and carries it through a Parcel as a single string.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of an auction.
 */
public class AuctionImageRecord implements Parcelable {
    /**
     * The only field, so the Parcel holds exactly one string. A null value survives the round trip
     * as null.
     */
    protected String detail_url;

    public AuctionImageRecord() {
    }

    public String getDetailUrl() {
        return detail_url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.detail_url);
    }

    protected AuctionImageRecord(Parcel in) {
        this.detail_url = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor. AuctionDetailEntry's image list
     * uses it to restore each image.
     */
    public static final Parcelable.Creator<AuctionImageRecord> CREATOR = new Parcelable.Creator<AuctionImageRecord>() {
        @Override
        public AuctionImageRecord createFromParcel(Parcel source) {
            return new AuctionImageRecord(source);
        }

        @Override
        public AuctionImageRecord[] newArray(int size) {
            return new AuctionImageRecord[size];
        }
    };
}
