/*
 * Wraps the Throwable from a failed buyer-numbers load; it is fixed at construction and only read
 * back.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading buyer numbers fails.
 */
public class GetBuyerNumbersErrorEvent {
    private final Throwable mError;

    public GetBuyerNumbersErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
