/*
 * Holds a currency code and its US dollar value per unit, parceled as two strings in a fixed
 * order.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A currency with its rate in US dollars.
 */
public class CurrencyEntry implements Parcelable {
    protected String currency_code;
    /**
     * The rate stays a string as sent, and callers parse it; a value of "1.08" means one unit is
     * worth 1.08 US dollars.
     */
    protected String usd_per_unit;

    public CurrencyEntry() {
    }

    public String getCurrencyCode() {
        return currency_code;
    }

    public String getUsdPerUnit() {
        return usd_per_unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency_code);
        dest.writeString(this.usd_per_unit);
    }

    /**
     * Reads the code and then the rate, in the order writeToParcel wrote them.
     */
    protected CurrencyEntry(Parcel in) {
        this.currency_code = in.readString();
        this.usd_per_unit = in.readString();
    }

    public static final Parcelable.Creator<CurrencyEntry> CREATOR = new Parcelable.Creator<CurrencyEntry>() {
        @Override
        public CurrencyEntry createFromParcel(Parcel source) {
            return new CurrencyEntry(source);
        }

        @Override
        public CurrencyEntry[] newArray(int size) {
            return new CurrencyEntry[size];
        }
    };
}
