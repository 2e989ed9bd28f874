/*
 * Holds the cause of the failed bid deletion, returned unchanged by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when deleting a bid fails.
 */
public class DeleteBidErrorEvent {
    private final Throwable mError;

    public DeleteBidErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
