/*
 * Carries only the auction id, a public final field set at construction.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the user is registered to bid in an auction.
 */
public class AuctionRegistrationSuccessEvent {
    public final String auctionId;

    public AuctionRegistrationSuccessEvent(String auctionId) {
        this.auctionId = auctionId;
    }
}
