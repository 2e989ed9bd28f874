/*
 * Carries no data; the type alone signals that consigning succeeded.
 */
package com.fentazo.auctions.event;

/**
 * Posted when an item was consigned.
 */
public class ConsignItemSuccessEvent {

    public ConsignItemSuccessEvent() {
    }
}
