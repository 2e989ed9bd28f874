/*
 * Keeps the Throwable of the failed card registration, fixed at construction and read through
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when registering a credit card fails.
 */
public class RegisterCreditCardFailedEvent {
    private final Throwable mError;

    public RegisterCreditCardFailedEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
