/*
 * A checked exception with no message or cause, marking an empty query result.
 */
package com.fentazo.auctions.svc.err;

/**
 * A query answered with no results; shown as the empty state of a list.
 */
public class ClientEmptyResultsException extends Exception {
    public ClientEmptyResultsException() {
        super();
    }
}
