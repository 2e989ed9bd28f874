/*
 * Pairs the Throwable with an int status code; both are passed in by whoever creates it and stored
 * unchanged, and no default status is applied.
 */
package com.fentazo.auctions.event;

/**
 * Posted when resending the verification e-mail fails, with the HTTP status code.
 */
public class ResendEmailFailureEvent {
    private final Throwable mError;
    public final int statusCode;

    public ResendEmailFailureEvent(Throwable error, int statusCode) {
        this.mError = error;
        this.statusCode = statusCode;
    }

    public Throwable getError() {
        return mError;
    }
}
