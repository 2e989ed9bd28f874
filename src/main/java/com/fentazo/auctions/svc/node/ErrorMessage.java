package com.fentazo.auctions.svc.node;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Holds an error payload mapped from JSON, with optional contact, sign-in and payment fields next
 * to the message. getMessage swaps in a localized app string for one known error class and
 * otherwise returns the raw server text. toString prints every field in one line.
 */
public class ErrorMessage implements Serializable {
    private static final long serialVersionUID = -1613969906175547625L;
    public String message;
    /**
     * The JSON key is "class", which cannot be a Java field name, so the annotation maps it onto
     * errorClass.
     */
    @SerializedName("class")
    public String errorClass;
    public String[] superclasses;
    public String phone_number;
    public String email_address;
    public String given_name;
    public String family_name;
    public String facebook_uid;
    public String access_token;
    public String payment_intent_client_secret;

    /**
     * For errorClass "BID_LOW", this ignores message and returns the app's R.string.error_bid_low
     * text from the application context. Any other class, including null, returns message
     * unchanged.
     */
    public String getMessage() {
        if ("BID_LOW".equals(errorClass)) {
            return BaseApplication.getAppInstance().getApplicationContext().getString(R.string.error_bid_low);
        }
        return message;
    }

    @Override
    public String toString() {
        return "ErrorMessage{" +
                "message='" + message + '\'' +
                ", errorClass='" + errorClass + '\'' +
                ", superclasses=" + Arrays.toString(superclasses) +
                ", phone_number='" + phone_number + '\'' +
                ", email_address='" + email_address + '\'' +
                ", name='" + given_name + " " + family_name + '\'' +
                ", facebook_uid='" + facebook_uid + '\'' +
                ", access_token='" + access_token + '\'' +
                ", payment_intent_client_secret='" + payment_intent_client_secret + '\'' +
                '}';
    }
}
