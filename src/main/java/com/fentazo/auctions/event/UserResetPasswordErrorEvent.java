/*
 * Keeps the Throwable from a failed password reset request, read back through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when requesting a password reset fails.
 */
public class UserResetPasswordErrorEvent {
    private final Throwable mError;

    public UserResetPasswordErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
