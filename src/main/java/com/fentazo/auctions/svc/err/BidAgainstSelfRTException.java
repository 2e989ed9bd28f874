/*
 * Carries only a text message, with no ErrorMessage, like every RTServerException.
 */
package com.fentazo.auctions.svc.err;

/**
 * The live server refused a bid because the user is already the highest bidder.
 */
public class BidAgainstSelfRTException extends RTServerException {
    public BidAgainstSelfRTException(String message) {
        super(message);
    }
}
