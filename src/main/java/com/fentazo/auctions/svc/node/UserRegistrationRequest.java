/*
 * Holds the data for a new user registration and moves it between Android components as a Parcel.
 * Nested address and tokenized-card objects go first, then the profile strings in a fixed order.
 * After them come the marketing flag as a byte and custom_fields as JSON text. The Parcel
 * constructor reads everything back in that same order, so the two must change together.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

import com.fentazo.auctions.util.Card;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

/**
 * POJO to easily prepare new user registration JSON format
 */
public class UserRegistrationRequest implements Parcelable {
    public TokenizedCreditCard credit_card;
    public AddressEntry shipping_address;
    public AddressEntry billing_address;
    public String title;
    public String password;
    public String email_address;
    public String username_alias;
    public String preferred_payment_method;
    public String phone_number;
    public String company_name;
    public String given_name;
    public String family_name;
    public Boolean opt_in_marketing;
    public JsonObject custom_fields;

    /**
     * Neither writeToParcel nor the Parcel constructor handles this field, so it is left null
     * after a Parcel round trip.
     */
    public Card card;

    public UserRegistrationRequest() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(shipping_address, flags);
        dest.writeParcelable(billing_address, flags);
        dest.writeParcelable(credit_card, flags);

        dest.writeString(title);
        dest.writeString(password);
        dest.writeString(email_address);
        dest.writeString(username_alias);
        dest.writeString(preferred_payment_method);
        dest.writeString(phone_number);
        dest.writeString(company_name);
        dest.writeString(given_name);
        dest.writeString(family_name);
        // A null opt_in_marketing is written as 0 and read back as false, so the round trip turns
        // "unset" into an explicit false.
        dest.writeByte((byte)(opt_in_marketing == null ? 0 : opt_in_marketing ? 1 : 0));
        // The JSON object goes out as its string form, and a null object is sent as a null string.
        dest.writeString(custom_fields == null ? null : custom_fields.toString());
    }

    public UserRegistrationRequest(Parcel in) {
        shipping_address = in.readParcelable(AddressEntry.class.getClassLoader());
        billing_address = in.readParcelable(AddressEntry.class.getClassLoader());
        credit_card = in.readParcelable(TokenizedCreditCard.class.getClassLoader());

        title = in.readString();
        password = in.readString();
        email_address = in.readString();
        username_alias = in.readString();
        preferred_payment_method = in.readString();
        phone_number = in.readString();
        company_name = in.readString();
        given_name = in.readString();
        family_name = in.readString();
        // Any nonzero byte means true, so this field comes back as Boolean true or false, never
        // null.
        opt_in_marketing = in.readByte() != 0;
        String temp = in.readString();
        // The text is parsed twice: once in isJsonObject to test it and once here to keep the
        // result. Gson returns null for a null string, so an absent object stays null.
        custom_fields = isJsonObject(temp) ? new Gson().fromJson(temp, JsonObject.class) : null;

    }

    /**
     * Returns false only when Gson throws JsonSyntaxException on the text; everything else,
     * including a null string, counts as valid.
     */
    private boolean isJsonObject(String temp) {
        try {
            new Gson().fromJson(temp, JsonObject.class);
        } catch (JsonSyntaxException ex) {
            return false;
        }
        return true;
    }

    public static final Creator<UserRegistrationRequest> CREATOR = new Creator<UserRegistrationRequest>() {
        @Override
        public UserRegistrationRequest createFromParcel(Parcel in) {
            return new UserRegistrationRequest(in);
        }

        @Override
        public UserRegistrationRequest[] newArray(int size) {
            return new UserRegistrationRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
