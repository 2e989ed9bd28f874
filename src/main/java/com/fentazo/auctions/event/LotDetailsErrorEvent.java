/*
 * Keeps the Throwable from a failed lot details load, exposed through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading a lot's details fails.
 */
public class LotDetailsErrorEvent {
    private final Throwable mError;

    public LotDetailsErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
