// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): a tokenized card.
package com.bolt.consumersdk.domain;

/** The token that stands for the card. */
public class CCConsumerAccount {

    private final String mToken;

    public CCConsumerAccount(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }
}
