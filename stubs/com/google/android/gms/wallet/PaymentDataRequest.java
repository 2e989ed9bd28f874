// Stands in for com.google.android.gms.wallet.PaymentDataRequest (play-services-wallet is not served): a Google Pay request given as its JSON text.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** A request for payment data, as the JSON that Google Pay reads. */
public final class PaymentDataRequest implements Parcelable {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    /**
     * Google Play services throws on a null JSON string here, while this stub accepts the null and
     * keeps it.
     */
    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    public static final Creator<PaymentDataRequest> CREATOR = new Creator<PaymentDataRequest>() {
        @Override
        public PaymentDataRequest createFromParcel(Parcel source) {
            return new PaymentDataRequest(source.readString());
        }

        @Override
        public PaymentDataRequest[] newArray(int size) {
            return new PaymentDataRequest[size];
        }
    };
}
