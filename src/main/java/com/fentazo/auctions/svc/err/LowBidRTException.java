/*
 * Holds only the live server's text as its message; it has no ErrorMessage.
 */
package com.fentazo.auctions.svc.err;

/**
 * The live server refused a bid that is lower than the asking price.
 */
public class LowBidRTException extends RTServerException {
    public LowBidRTException(String message) {
        super(message);
    }
}
