/*
 * Holds a card's details as entered and passes them between screens as a Parcelable. The
 * constructor normalizes the number and derives last4 from it once, and validateNumber runs the
 * Luhn check on that normalized number. Only the country has a setter, so every other field is
 * fixed at construction or by unparceling.
 */
package com.fentazo.auctions.util;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A payment card as the user typed it, with its billing address; the processors tokenize it and
 * the server gets the token with the card's last four digits, expiry, holder and address.
 */
public class Card implements Parcelable {

    // The full number and the security code go to the card processor only, never to the server.
    private transient String number;
    private transient String cvc;
    private String last4;
    private Integer exp_month;
    private Integer exp_year;
    private String name;
    private String address_line1;
    private String address_line2;
    private String address_city;
    private String address_state;
    private String address_zip;
    private String address_country;

    public Card(String number, Integer expMonth, Integer expYear, String cvc, String name,
                String addressLine1, String addressLine2, String addressCity, String addressState,
                String addressZip, String addressCountry) {
        // Spaces and dashes are stripped, so "4242 4242-4242 4242" becomes "4242424242424242".
        this.number = number == null ? null : number.replaceAll("[\\s-]", "");
        this.exp_month = expMonth;
        this.exp_year = expYear;
        this.cvc = cvc;
        this.name = name;
        this.address_line1 = addressLine1;
        this.address_line2 = addressLine2;
        this.address_city = addressCity;
        this.address_state = addressState;
        this.address_zip = addressZip;
        this.address_country = addressCountry;
        // last4 is taken after normalizing, giving "4242" for the example above, and stays null
        // when fewer than four characters remain.
        this.last4 = this.number != null && this.number.length() >= 4
                ? this.number.substring(this.number.length() - 4) : null;
    }

    /** Luhn check of the number's digits. */
    public boolean validateNumber() {
        // Only 12 to 19 plain digits qualify; anything else fails before any sum is taken.
        if (number == null || !number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        // Walks from the rightmost digit and doubles every second one; a doubled digit above 9
        // loses 9, so 8 becomes 16 and then 7. For "4242424242424242" each pair from the right
        // adds 2 + 8, the sum is 80 and the number passes.
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }

    public String getNumber() {
        return number;
    }

    public String getLast4() {
        return last4;
    }

    public String getCVC() {
        return cvc;
    }

    public Integer getExpMonth() {
        return exp_month;
    }

    public Integer getExpYear() {
        return exp_year;
    }

    public String getName() {
        return name;
    }

    public String getAddressLine1() {
        return address_line1;
    }

    public String getAddressLine2() {
        return address_line2;
    }

    public String getAddressCity() {
        return address_city;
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

    public void setAddressCountry(String addressCountry) {
        this.address_country = addressCountry;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, field for field;
        // changing one without the other mixes up the values.
        dest.writeString(number);
        dest.writeString(cvc);
        dest.writeString(last4);
        // writeValue is used for the Integers so that a missing expiry month or year comes back as
        // null.
        dest.writeValue(exp_month);
        dest.writeValue(exp_year);
        dest.writeString(name);
        dest.writeString(address_line1);
        dest.writeString(address_line2);
        dest.writeString(address_city);
        dest.writeString(address_state);
        dest.writeString(address_zip);
        dest.writeString(address_country);
    }

    protected Card(Parcel in) {
        number = in.readString();
        cvc = in.readString();
        last4 = in.readString();
        exp_month = (Integer) in.readValue(Integer.class.getClassLoader());
        exp_year = (Integer) in.readValue(Integer.class.getClassLoader());
        name = in.readString();
        address_line1 = in.readString();
        address_line2 = in.readString();
        address_city = in.readString();
        address_state = in.readString();
        address_zip = in.readString();
        address_country = in.readString();
    }

    /**
     * Android's Parcelable machinery needs this public static CREATOR field to rebuild cards from
     * a Parcel.
     */
    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel source) {
            return new Card(source);
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
