/*
 * Holds the cause of the failed socket status check, fixed at construction and read through
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the timed-auction socket status check fails.
 */
public class GetAblyStatusErrorEvent {
    private final Throwable mError;

    public GetAblyStatusErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
