/*
 * Models a stored credit card with its owner, expiry and billing address, and carries it through a
 * Parcel as sixteen values in one fixed order. getCardInfo builds a list label from brand and
 * last4, which are declared after the getters and parceled last. Preference is held in two flags:
 * isPreferred reads is_preferred, while setPreferred writes preferred.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A credit card of the user.
 */
public class CreditCardEntry implements Parcelable {
    /**
     * getId returns row_id; credit_card_id and card_id each have their own getter and are parceled
     * separately.
     */
    protected String row_id;
    protected String credit_card_id;
    protected boolean is_preferred;
    protected boolean preferred;
    protected String card_id;
    /**
     * exp_year and exp_month are ints, so an absent value reads as 0 and is parceled as 0.
     */
    protected int exp_year;
    protected String owner_name;
    protected int exp_month;
    protected String address;
    protected String address_line_two;
    protected String address_state;
    protected String address_zip;
    protected String address_country;
    protected String address_city;

    public CreditCardEntry() {
    }

    public String getId() {
        return row_id;
    }

    public String getBrand() {
        return brand;
    }

    /** The brand and last digits, for lists. */
    public String getCardInfo() {
        // Example: brand "X" with last4 "1234" gives "X **** 1234"; a null in either appears as
        // the text "null" through string concatenation.
        return brand + " **** " + last4;
    }

    public String getCreditCardId() {
        return credit_card_id;
    }

    public boolean isPreferred() {
        return is_preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public String getCardId() {
        return card_id;
    }

    public int getExpYear() {
        return exp_year;
    }

    public String getOwnerName() {
        return owner_name;
    }

    public int getExpMonth() {
        return exp_month;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLineTwo() {
        return address_line_two;
    }

    public String getAddressState() {
        return address_state;
    }

    public String getAddressZip() {
        return address_zip;
    }

    public String getAddressCountry() {
        return address_country;
    }

    public String getAddressCity() {
        return address_city;
    }

    protected String brand;
    protected String last4;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.row_id);
        dest.writeString(this.credit_card_id);
        // Each boolean is one byte, 1 for true; the reader treats only 1 as true.
        dest.writeByte(this.is_preferred ? (byte) 1 : (byte) 0);
        dest.writeByte(this.preferred ? (byte) 1 : (byte) 0);
        dest.writeString(this.card_id);
        dest.writeInt(this.exp_year);
        dest.writeString(this.owner_name);
        dest.writeInt(this.exp_month);
        dest.writeString(this.address);
        dest.writeString(this.address_line_two);
        dest.writeString(this.address_state);
        dest.writeString(this.address_zip);
        dest.writeString(this.address_country);
        dest.writeString(this.address_city);
        // brand and last4 come last here and in the Parcel constructor; any added field must take
        // the same position on both sides.
        dest.writeString(this.brand);
        dest.writeString(this.last4);
    }

    /**
     * Mirrors writeToParcel value by value. A change in order or type on one side shifts every
     * later read, for example reading exp_year's int where a string is expected.
     */
    protected CreditCardEntry(Parcel in) {
        this.row_id = in.readString();
        this.credit_card_id = in.readString();
        this.is_preferred = in.readByte() == 1;
        this.preferred = in.readByte() == 1;
        this.card_id = in.readString();
        this.exp_year = in.readInt();
        this.owner_name = in.readString();
        this.exp_month = in.readInt();
        this.address = in.readString();
        this.address_line_two = in.readString();
        this.address_state = in.readString();
        this.address_zip = in.readString();
        this.address_country = in.readString();
        this.address_city = in.readString();
        this.brand = in.readString();
        this.last4 = in.readString();
    }

    public static final Parcelable.Creator<CreditCardEntry> CREATOR = new Parcelable.Creator<CreditCardEntry>() {
        @Override
        public CreditCardEntry createFromParcel(Parcel source) {
            return new CreditCardEntry(source);
        }

        @Override
        public CreditCardEntry[] newArray(int size) {
            return new CreditCardEntry[size];
        }
    };
}
