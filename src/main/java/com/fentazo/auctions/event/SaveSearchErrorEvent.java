/*
 * Keeps the Throwable of a failed search save, set once and returned by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when saving a search fails.
 */
public class SaveSearchErrorEvent {
    private final Throwable mError;

    public SaveSearchErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
