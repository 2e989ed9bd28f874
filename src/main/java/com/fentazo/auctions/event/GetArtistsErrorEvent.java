/*
 * Holds the cause of the failed artist load, set once and read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading artists fails.
 */
public class GetArtistsErrorEvent {
    private final Throwable mError;

    public GetArtistsErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
