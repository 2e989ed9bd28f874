/*
 * Pairs the failure with the url of the query that failed; error is public and is also returned by
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a lot query fails.
 */
public class LotQueryErrorEvent {
    public final Throwable error;
    public final String requestUrl;

    public LotQueryErrorEvent(Throwable error, String requestUrl) {
        this.error = error;
        this.requestUrl = requestUrl;
    }

    public Throwable getError() {
        return error;
    }
}
