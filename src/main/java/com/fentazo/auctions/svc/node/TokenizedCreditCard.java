/*
 * Pairs a processor token with the user's customer id and, once setCustomerData is called, with
 * the card and payment service; the two-argument constructor leaves card and service null until
 * then. It is parceled field by field in one order shared by the writer and the reader.
 */
package com.fentazo.auctions.svc.node;

import android.os.Parcel;
import android.os.Parcelable;
import com.fentazo.auctions.util.Card;

/**
 * A card tokenized by the card processor, sent to the server to register it for the user.
 */
public class TokenizedCreditCard implements Parcelable {
    protected String customer_id;
    protected String token;
    protected String payment_service;
    protected Card card;

    public TokenizedCreditCard(String customerId, String token) {
        this.customer_id = customerId;
        this.token = token;
    }

    public TokenizedCreditCard() {
    }

    public void setCustomerData(Card card, String paymentService) {
        this.card = card;
        this.payment_service = paymentService;
    }

    public String getPaymentService() {
        return payment_service;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.customer_id);
        dest.writeString(this.token);
        dest.writeString(this.payment_service);
        // The card is written with writeValue, which stores a type tag with the value so readValue
        // can rebuild it; readValue then needs the cast to Card.
        dest.writeValue(this.card);
    }

    protected TokenizedCreditCard(Parcel in) {
        this.customer_id = in.readString();
        this.token = in.readString();
        this.payment_service = in.readString();
        // This class's loader is used to resolve the Card type on read.
        this.card = (Card) in.readValue(TokenizedCreditCard.class.getClassLoader());
    }

    public static final Parcelable.Creator<TokenizedCreditCard> CREATOR = new Parcelable.Creator<TokenizedCreditCard>() {
        @Override
        public TokenizedCreditCard createFromParcel(Parcel source) {
            return new TokenizedCreditCard(source);
        }

        @Override
        public TokenizedCreditCard[] newArray(int size) {
            return new TokenizedCreditCard[size];
        }
    };
}
