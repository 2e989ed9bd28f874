/*
 * Holds the cause of the failed consignment, set once and read through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when consigning an item fails.
 */
public class ConsignItemErrorEvent {
    private final Throwable mError;

    public ConsignItemErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
