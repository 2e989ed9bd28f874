/*
 * Holds the cause of the failed account deletion, fixed at construction and read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when deleting the user account fails.
 */
public class DeleteAccountErrorEvent {
    private final Throwable mError;

    public DeleteAccountErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
