/*
 * Carries an auction registration, with the customer update, addresses, card, shipping choices and
 * spending-limit flags, and lets it pass between Android components as a Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, because Parcel values are
 * read back by position rather than by name. CREATOR is the entry point Android uses to rebuild
 * instances, and it delegates to the Parcel constructor.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;

public class AuctionRegistrationRequest extends ItemEntry {
    public String payment_intent_id;
    public UpdateCustomerRequest updateCustomerRequest;
    public AddressEntry shippingAddress;
    public AddressEntry billingAddress;
    public String creditCardId;
    public String pickup_location;
    public String shipping_method;
    public boolean isAccountValidateRequest;
    public String max_spendable;
    public boolean requested_max_spendable;
    public boolean is_pre_auth_skipped_by_user;
    public boolean request_shipping_quote;

    public String auctionId;
    public String spendingLimit;

    public AuctionRegistrationRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(updateCustomerRequest, flags);
        dest.writeParcelable(shippingAddress, flags);
        dest.writeParcelable(billingAddress, flags);
        dest.writeString(creditCardId);
        dest.writeString(auctionId);
        dest.writeString(spendingLimit);
        dest.writeString(pickup_location);
        // Booleans go out as one byte, 1 for true and 0 for false, since this write sequence has
        // no direct boolean call.
        dest.writeByte(request_shipping_quote ? (byte) 1 : (byte) 0);
        dest.writeByte(isAccountValidateRequest ? (byte) 1 : (byte) 0);
        dest.writeString(max_spendable);
        dest.writeByte(requested_max_spendable ? (byte) 1 : (byte) 0);
        dest.writeByte(is_pre_auth_skipped_by_user ? (byte) 1 : (byte) 0);
        dest.writeString(shipping_method);
        dest.writeString(payment_intent_id);
    }

    /**
     * Mirrors writeToParcel step by step: three nested Parcelables, four strings, two flag bytes,
     * a string, two flag bytes, then two strings.
     */
    public AuctionRegistrationRequest(Parcel in) {
        updateCustomerRequest = in.readParcelable(UpdateCustomerRequest.class.getClassLoader());
        shippingAddress = in.readParcelable(AddressEntry.class.getClassLoader());
        billingAddress = in.readParcelable(AddressEntry.class.getClassLoader());
        creditCardId = in.readString();
        auctionId = in.readString();
        spendingLimit = in.readString();
        pickup_location = in.readString();
        // Only 0 or 1 is ever written, so testing "== 1" here and "!= 0" below decode the same
        // way.
        request_shipping_quote = in.readByte() == 1;
        isAccountValidateRequest = in.readByte() != 0;
        max_spendable = in.readString();
        requested_max_spendable = in.readByte() == 1;
        is_pre_auth_skipped_by_user = in.readByte() == 1;
        shipping_method = in.readString();
        payment_intent_id = in.readString();
    }

    public static final Parcelable.Creator<AuctionRegistrationRequest> CREATOR = new Parcelable.Creator<AuctionRegistrationRequest>() {
        @Override
        public AuctionRegistrationRequest createFromParcel(Parcel in) {
            return new AuctionRegistrationRequest(in);
        }

        @Override
        public AuctionRegistrationRequest[] newArray(int size) {
            return new AuctionRegistrationRequest[size];
        }
    };
}
