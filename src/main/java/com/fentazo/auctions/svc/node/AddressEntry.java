/*
 * Holds the fields of an address, each with a getter and a setter, and carries them through a
 * Parcel. The ItemEntry part is written first, then nine strings in a fixed order that the Parcel
 * constructor reads back in the same order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A postal address of the user (home, shipping or billing).
 */
public class AddressEntry extends ItemEntry {
    protected String address_name;
    protected String address_line1;
    protected String address_line2;
    protected String locality;
    protected String state;
    protected String postal_code;
    protected String country;
    protected String country_code;
    /**
     * type has a setter but no getter, yet it still goes through the Parcel.
     */
    protected String type;

    public AddressEntry() {
        super();
    }

    public String getAddressName() {
        return address_name;
    }

    public void setAddressName(String addressName) {
        this.address_name = addressName;
    }

    public String getAddressLine1() {
        return address_line1;
    }

    public void setAddressLine1(String addressLine1) {
        this.address_line1 = addressLine1;
    }

    public String getAddressLine2() {
        return address_line2;
    }

    public void setAddressLine2(String addressLine2) {
        this.address_line2 = addressLine2;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostalCode() {
        return postal_code;
    }

    public void setPostalCode(String postalCode) {
        this.postal_code = postalCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return country_code;
    }

    public void setCountryCode(String countryCode) {
        this.country_code = countryCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ItemEntry part comes first because the Parcel constructor calls super(in), which
        // reads that part before these strings.
        super.writeToParcel(dest, flags);
        // The order of these writes is name, line1, line2, locality, state, postal code, country,
        // country code, type. Adding or reordering one without the same change in the Parcel
        // constructor shifts every later field.
        dest.writeString(this.address_name);
        dest.writeString(this.address_line1);
        dest.writeString(this.address_line2);
        dest.writeString(this.locality);
        dest.writeString(this.state);
        dest.writeString(this.postal_code);
        dest.writeString(this.country);
        dest.writeString(this.country_code);
        dest.writeString(this.type);
    }

    protected AddressEntry(Parcel in) {
        // Must run before the reads below so that the ItemEntry part is consumed first.
        super(in);
        this.address_name = in.readString();
        this.address_line1 = in.readString();
        this.address_line2 = in.readString();
        this.locality = in.readString();
        this.state = in.readString();
        this.postal_code = in.readString();
        this.country = in.readString();
        this.country_code = in.readString();
        this.type = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which also restores the
     * ItemEntry part.
     */
    public static final Parcelable.Creator<AddressEntry> CREATOR = new Parcelable.Creator<AddressEntry>() {
        @Override
        public AddressEntry createFromParcel(Parcel source) {
            return new AddressEntry(source);
        }

        @Override
        public AddressEntry[] newArray(int size) {
            return new AddressEntry[size];
        }
    };
}
