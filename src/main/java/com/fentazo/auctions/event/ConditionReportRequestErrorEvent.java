/*
 * Kept apart from ConditionReportErrorEvent so subscribers can tell a failed request from a failed
 * load.
 */
package com.fentazo.auctions.event;

/**
 * Posted when requesting a condition report fails.
 */
public class ConditionReportRequestErrorEvent {
    private final Throwable mError;

    public ConditionReportRequestErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
