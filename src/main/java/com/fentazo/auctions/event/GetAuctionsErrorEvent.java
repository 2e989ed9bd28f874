/*
 * Keeps the failing url beside the cause so a subscriber waiting on several auction lists can
 * match the error to its request.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading the auctions of a url fails.
 */
public class GetAuctionsErrorEvent {
    private final Throwable mError;
    public final String url;

    public GetAuctionsErrorEvent(Throwable error, String url) {
        this.mError = error;
        this.url = url;
    }

    public Throwable getError() {
        return mError;
    }
}
