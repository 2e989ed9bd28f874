/*
 * Unlike ServerException it holds no ErrorMessage, only a text and, through the second
 * constructor, the underlying cause.
 */
package com.fentazo.auctions.svc.err;

/**
 * An answer from the server that the app could not read.
 */
public class ProcotolException extends Exception {
    public ProcotolException(String message) {
        super(message);
    }

    public ProcotolException(String message, Throwable cause) {
        super(message, cause);
    }
}
