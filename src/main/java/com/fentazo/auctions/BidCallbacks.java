/*
 * One callback, onError3, receives the submitted bid value as a string.
 */
package com.fentazo.auctions;

/**
 * Screen that submits bids from its lot list; a failed bid comes back with the submitted value so
 * it can be sent again.
 */
public interface BidCallbacks {

    void onError3(String submittedBidValue);
}
