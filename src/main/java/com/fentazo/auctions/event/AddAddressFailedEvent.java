/*
 * Holds the failure cause, stored once at construction and read back through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when adding a shipping address fails.
 */
public class AddAddressFailedEvent {
    private final Throwable mError;

    public AddAddressFailedEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
