/*
 * Holds the client secret and the setup intent id as two final strings, stored exactly as passed
 * in.
 */
package com.fentazo.auctions.event;

/**
 * Posted with the payment setup intent the server created.
 */
public class SetupIntentSuccessEvent {
    public final String clientSecret;
    public final String setupIntentId;

    public SetupIntentSuccessEvent(String clientSecret, String setupIntentId) {
        this.clientSecret = clientSecret;
        this.setupIntentId = setupIntentId;
    }
}
