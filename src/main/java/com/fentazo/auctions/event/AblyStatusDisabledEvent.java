/*
 * Carries no data; the type alone is the signal to subscribers.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the server reports that the timed-auction socket service is switched off.
 */
public class AblyStatusDisabledEvent {

    public AblyStatusDisabledEvent() {
    }
}
