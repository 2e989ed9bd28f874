/*
 * A signal without data; receivers act on its type alone.
 */
package com.fentazo.auctions.event;

/**
 * Posted when an auction registration was updated.
 */
public class UpdateAuctionRegistrationSuccessEvent {

    public UpdateAuctionRegistrationSuccessEvent() {
    }
}
