/*
 * Holds the cause of the failed group deletion, returned unchanged by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when deleting a lot group fails.
 */
public class DeleteGroupErrorEvent {
    private final Throwable mError;

    public DeleteGroupErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
