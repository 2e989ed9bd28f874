/*
 * Keeps the Throwable of a failed categories load, set once and exposed through getError.
 */
package com.fentazo.auctions.event;

/**
 * Posted when loading categories fails.
 */
public class GetCategoriesErrorEvent {
    private final Throwable mError;

    public GetCategoriesErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
