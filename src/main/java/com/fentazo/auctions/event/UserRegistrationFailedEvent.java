/*
 * Keeps the Throwable from the failed account creation, set once and returned by getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when creating a user account fails.
 */
public class UserRegistrationFailedEvent {
    private final Throwable mError;

    public UserRegistrationFailedEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
