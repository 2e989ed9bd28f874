/*
 * Holds the Throwable in a public field that getError also returns.
 */
package com.fentazo.auctions.event;

/**
 * Posted when updating the user profile fails.
 */
public class UpdateUserFailedEvent {
    public final Throwable error;

    public UpdateUserFailedEvent(Throwable error) {
        this.error = error;
    }

    public Throwable getError() {
        return error;
    }
}
