/*
 * Stores the cause of a failed condition report load, exposed unchanged through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading a condition report fails.
 */
public class ConditionReportErrorEvent {
    private final Throwable mError;

    public ConditionReportErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
