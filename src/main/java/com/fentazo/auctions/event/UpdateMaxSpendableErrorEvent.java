/*
 * Keeps the Throwable from a failed maximum spend update, set once and read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when updating the maximum spend fails.
 */
public class UpdateMaxSpendableErrorEvent {
    private final Throwable mError;

    public UpdateMaxSpendableErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
