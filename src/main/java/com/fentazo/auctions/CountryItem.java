/*
 * A value pair whose equals and hashCode use only countryCode. Two items with the same code but
 * different names are therefore equal and collapse into one entry in sets and maps.
 */
package com.fentazo.auctions;

/**
 * One country of the country picker: its two-letter code and its display name. Two items are
 * equal when their codes are.
 */
public class CountryItem {

    public final String countryCode;
    public final String countryName;

    public CountryItem(String countryCode, String countryName) {
        this.countryCode = countryCode;
        this.countryName = countryName;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CountryItem && countryCode.equals(((CountryItem) other).countryCode);
    }

    @Override
    public int hashCode() {
        return countryCode.hashCode();
    }
}
