/*
 * Base of the live-server bid errors; it keeps only a text message, not an ErrorMessage.
 */
package com.fentazo.auctions.svc.err;

/**
 * An error answered by the live (real-time) auction server.
 */
public class RTServerException extends Exception {
    public RTServerException(String message) {
        super(message);
    }
}
