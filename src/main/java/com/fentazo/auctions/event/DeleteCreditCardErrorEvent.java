/*
 * Holds the cause of the failed card deletion, fixed at construction and returned by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when deleting a credit card fails.
 */
public class DeleteCreditCardErrorEvent {
    private final Throwable mError;

    public DeleteCreditCardErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
