/*
 * Holds a latitude and a longitude and carries them through a Parcel in a fixed order, latitude
 * first, which the Parcel constructor reads back in the same order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * GPS coordinates of a lot's address.
 */
public class AddressCoordinates implements Parcelable {
    /**
     * Fields never set stay 0.0, so a missing position reads as 0,0.
     */
    protected double latitude;
    protected double longitude;

    public AddressCoordinates() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor, or the two values swap.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    protected AddressCoordinates(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<AddressCoordinates> CREATOR = new Parcelable.Creator<AddressCoordinates>() {
        @Override
        public AddressCoordinates createFromParcel(Parcel source) {
            return new AddressCoordinates(source);
        }

        @Override
        public AddressCoordinates[] newArray(int size) {
            return new AddressCoordinates[size];
        }
    };
}
