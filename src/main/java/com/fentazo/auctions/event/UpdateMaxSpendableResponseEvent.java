/*
 * Carries nothing; its arrival confirms the maximum spend update.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the maximum spend was updated.
 */
public class UpdateMaxSpendableResponseEvent {

    public UpdateMaxSpendableResponseEvent() {
    }
}
