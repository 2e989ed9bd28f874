/*
 * Keeps the sign-in Throwable; toString prints it inside braces using the Throwable's own
 * toString, or the text null.
 */
package com.fentazo.auctions.event;

/**
 * Posted when signing in fails.
 */
public class LoginErrorEvent {
    private final Throwable mError;

    public LoginErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }

    @Override
    public String toString() {
        return "LoginErrorEvent{error=" + mError + '}';
    }
}
