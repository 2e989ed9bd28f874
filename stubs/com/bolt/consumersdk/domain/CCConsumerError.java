// Stands in for CardConnect's Bolt consumer SDK (com.bolt.consumersdk, not served): a failed tokenize request.
package com.bolt.consumersdk.domain;

/** Why a card could not be tokenized. */
public class CCConsumerError {

    private final String mResponseMessage;

    public CCConsumerError(String responseMessage) {
        mResponseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }
}
