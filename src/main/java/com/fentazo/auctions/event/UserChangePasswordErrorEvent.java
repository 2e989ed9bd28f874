/*
 * Keeps the Throwable from a failed password change, fixed at construction and returned by
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when changing the password fails.
 */
public class UserChangePasswordErrorEvent {
    private final Throwable mError;

    public UserChangePasswordErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
