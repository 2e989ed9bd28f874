/*
 * Keeps the Throwable of a failed profile reload and implements events.CheckErrorEvent, so it can
 * also be handled through that interface.
 */
package com.fentazo.auctions.event;

/**
 * Posted when reloading the user profile fails.
 */
public class UserProfileRefreshErrorEvent implements events.CheckErrorEvent {
    private final Throwable mError;

    public UserProfileRefreshErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
