/*
 * Has no fields; receiving one is itself the reload request.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the timed-auction socket asks the screens to reload.
 */
public class RefreshPageEvent {

    public RefreshPageEvent() {
    }
}
