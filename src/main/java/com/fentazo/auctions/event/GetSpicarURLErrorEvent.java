/*
 * Keeps the Throwable from a failed Spincar url request, fixed at construction and returned by
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when fetching the Spincar viewer url fails.
 */
public class GetSpicarURLErrorEvent {
    private final Throwable mError;

    public GetSpicarURLErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
