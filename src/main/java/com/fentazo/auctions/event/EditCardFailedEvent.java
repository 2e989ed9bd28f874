/*
 * Holds the cause of the failed card edit, set once and read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when editing a credit card fails.
 */
public class EditCardFailedEvent {
    private final Throwable mError;

    public EditCardFailedEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
