/*
 * Holds the cause of the failed bid, set once and returned by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when placing or changing a bid fails.
 */
public class BidSubmitErrorEvent {
    private final Throwable mError;

    public BidSubmitErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
