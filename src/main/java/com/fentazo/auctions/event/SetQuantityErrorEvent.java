/*
 * Keeps the Throwable from a failed quantity update, returned unchanged by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when setting a lot quantity fails.
 */
public class SetQuantityErrorEvent {
    private final Throwable mError;

    public SetQuantityErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
