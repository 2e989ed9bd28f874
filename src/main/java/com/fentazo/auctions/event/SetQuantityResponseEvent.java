/*
 * No fields; the instance itself reports the completed quantity update.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a lot quantity was set.
 */
public class SetQuantityResponseEvent {

    public SetQuantityResponseEvent() {
    }
}
