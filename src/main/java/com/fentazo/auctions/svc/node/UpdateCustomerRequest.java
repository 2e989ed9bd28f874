/*
 * Holds the profile fields a caller sets before the update is sent, all public strings except
 * custom_fields, which is a Gson JsonObject. Parceling writes every string in a fixed order and
 * turns custom_fields into JSON text, since JsonObject is not a Parcelable; the Parcel constructor
 * reads in the same order and parses that text back.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.JsonObject;

/**
 * The body of an update-profile request: only the fields that are set are sent.
 */
public class UpdateCustomerRequest implements Parcelable {
    public String username_alias;
    public String company_name;
    public String family_name;
    public String given_name;
    public String preferred_payment_method;
    public String phone_number;
    public String phone_number_country;
    public String phone_number_local_number;
    public String title;
    public String fax_number_country;
    public String fax_number_local_number;
    public JsonObject custom_fields;

    public UpdateCustomerRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these eleven strings in this same order, one for one,
        // before the custom fields.
        dest.writeString(this.username_alias);
        dest.writeString(this.company_name);
        dest.writeString(this.family_name);
        dest.writeString(this.given_name);
        dest.writeString(this.preferred_payment_method);
        dest.writeString(this.phone_number);
        dest.writeString(this.phone_number_country);
        dest.writeString(this.phone_number_local_number);
        dest.writeString(this.title);
        dest.writeString(this.fax_number_country);
        dest.writeString(this.fax_number_local_number);
        // Null stays null; otherwise an object such as {"a":1} goes out as that text and comes
        // back as an equal object.
        dest.writeString(this.custom_fields == null ? null : this.custom_fields.toString());
    }

    protected UpdateCustomerRequest(Parcel in) {
        this.username_alias = in.readString();
        this.company_name = in.readString();
        this.family_name = in.readString();
        this.given_name = in.readString();
        this.preferred_payment_method = in.readString();
        this.phone_number = in.readString();
        this.phone_number_country = in.readString();
        this.phone_number_local_number = in.readString();
        this.title = in.readString();
        this.fax_number_country = in.readString();
        this.fax_number_local_number = in.readString();
        String custom_fieldsJson = in.readString();
        // JsonObject.toString always yields object text, so getAsJsonObject succeeds on anything
        // this class wrote.
        this.custom_fields = custom_fieldsJson == null ? null : com.google.gson.JsonParser.parseString(custom_fieldsJson).getAsJsonObject();
    }

    public static final Parcelable.Creator<UpdateCustomerRequest> CREATOR = new Parcelable.Creator<UpdateCustomerRequest>() {
        @Override
        public UpdateCustomerRequest createFromParcel(Parcel source) {
            return new UpdateCustomerRequest(source);
        }

        @Override
        public UpdateCustomerRequest[] newArray(int size) {
            return new UpdateCustomerRequest[size];
        }
    };
}
