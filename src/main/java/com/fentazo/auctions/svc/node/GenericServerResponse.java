/*
 * Generic envelope for server replies, filled in by deserialization. hasError only tests whether
 * an error object arrived and says nothing about whether response is set.
 */
package com.fentazo.auctions.svc.node;

/**
 * A server answer with a message and the record it concerns, or an error.
 */
public class GenericServerResponse<T> {
    protected String message;
    protected T response;
    protected ErrorMessage error;

    public boolean hasError() {
        return error != null;
    }

    public ErrorMessage getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getResponse() {
        return response;
    }
}
