/*
 * Pairs the failure cause with the auction id so a subscriber can tell which registration failed;
 * it also implements events.CheckErrorEvent.
 */
package com.fentazo.auctions.event;

/**
 * Posted when registering to bid in an auction fails.
 */
public class AuctionRegistrationFailedEvent implements events.CheckErrorEvent {
    private final Throwable mError;
    public final String auctionId;

    public AuctionRegistrationFailedEvent(Throwable error, String auctionId) {
        this.mError = error;
        this.auctionId = auctionId;
    }

    public Throwable getError() {
        return mError;
    }
}
