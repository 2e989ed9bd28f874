/*
 * Holds a money amount as text together with its currency code, and passes it between Android
 * components as a Parcelable. The amount is always stored as a String, so the double constructor
 * first converts the number with String.valueOf. The Parcel constructor reads the two strings back
 * in the same order that writeToParcel writes them.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount with its currency code.
 */
public class CurrencyValue implements Parcelable {
    protected String value;
    protected String currency_code;

    public CurrencyValue(String value, String currencyCode) {
        this.value = value;
        this.currency_code = currencyCode;
    }

    /**
     * String.valueOf stores 12.5 as "12.5" and 3.0 as "3.0", so whole numbers keep a trailing
     * ".0".
     */
    public CurrencyValue(double value, String currencyCode) {
        this(String.valueOf(value), currencyCode);
    }

    public CurrencyValue() {
    }

    public String getValue() {
        return value;
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeString(this.currency_code);
    }

    protected CurrencyValue(Parcel in) {
        this.value = in.readString();
        this.currency_code = in.readString();
    }

    public static final Parcelable.Creator<CurrencyValue> CREATOR = new Parcelable.Creator<CurrencyValue>() {
        @Override
        public CurrencyValue createFromParcel(Parcel source) {
            return new CurrencyValue(source);
        }

        @Override
        public CurrencyValue[] newArray(int size) {
            return new CurrencyValue[size];
        }
    };
}
