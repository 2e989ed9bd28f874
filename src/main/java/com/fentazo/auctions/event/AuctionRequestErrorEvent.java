/*
 * Holds the failure cause as given, even null, for subscribers to read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading an auction fails.
 */
public class AuctionRequestErrorEvent {
    private final Throwable mError;

    public AuctionRequestErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
