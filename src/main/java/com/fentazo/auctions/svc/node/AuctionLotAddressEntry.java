/*
 * Holds a lot's street line, city and coordinates, and carries them between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must keep the same field order, because a
 * Parcel holds values without field names.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The address where a lot is located.
 */
public class AuctionLotAddressEntry implements Parcelable {
    protected String address_line_one;
    protected String city;
    /**
     * Written with writeParcelable, so its class name travels with it; the reading side passes
     * AddressCoordinates' class loader so the nested object can be rebuilt.
     */
    protected AddressCoordinates gps_coordinates;

    public AuctionLotAddressEntry() {
    }

    public String getAddressLineOne() {
        return address_line_one;
    }

    public String getCity() {
        return city;
    }

    public AddressCoordinates getGpsCoordinates() {
        return gps_coordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_line_one);
        dest.writeString(this.city);
        dest.writeParcelable(this.gps_coordinates, flags);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: line one, city, then coordinates.
     */
    protected AuctionLotAddressEntry(Parcel in) {
        this.address_line_one = in.readString();
        this.city = in.readString();
        this.gps_coordinates = in.readParcelable(AddressCoordinates.class.getClassLoader());
    }

    public static final Parcelable.Creator<AuctionLotAddressEntry> CREATOR = new Parcelable.Creator<AuctionLotAddressEntry>() {
        @Override
        public AuctionLotAddressEntry createFromParcel(Parcel source) {
            return new AuctionLotAddressEntry(source);
        }

        @Override
        public AuctionLotAddressEntry[] newArray(int size) {
            return new AuctionLotAddressEntry[size];
        }
    };
}
