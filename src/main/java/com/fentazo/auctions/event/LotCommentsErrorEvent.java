/*
 * Keeps the Throwable from a failed comment load or save, set once and returned by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading or saving lot comments fails.
 */
public class LotCommentsErrorEvent {
    private final Throwable mError;

    public LotCommentsErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
