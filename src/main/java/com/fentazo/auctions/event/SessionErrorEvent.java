/*
 * Keeps the Throwable of the failed session registration, read back through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the session registration fails.
 */
public class SessionErrorEvent {
    private final Throwable mError;

    public SessionErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
