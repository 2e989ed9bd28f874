/*
 * Keeps the Throwable from a failed document url request, fixed at construction and read through
 * getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when fetching a document download url fails.
 */
public class GetDocumentUrlErrorEvent {
    private final Throwable mError;

    public GetDocumentUrlErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
