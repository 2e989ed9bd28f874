// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): the card details to tokenize.
package com.bolt.consumersdk.domain;

/** Card number, security code and expiry (MM/YY). */
public class CCConsumerCardInfo {

    private String mCardNumber;
    private String mCvv;
    private String mExpirationDate;

    public String getCardNumber() {
        return mCardNumber;
    }

    public void setCardNumber(String cardNumber) {
        mCardNumber = cardNumber;
    }

    public String getCvv() {
        return mCvv;
    }

    public void setCvv(String cvv) {
        mCvv = cvv;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        mExpirationDate = expirationDate;
    }
}
