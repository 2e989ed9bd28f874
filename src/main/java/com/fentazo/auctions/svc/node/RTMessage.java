/*
 * Holds the two fields every socket message shares, the row id and the message type, which the
 * subclasses extend with their own payload.
 */
package com.fentazo.auctions.svc.node;

/**
 * Base of the real-time messages of the live and timed-auction sockets; the parsers pick the
 * subclass from the message's type.
 */
public class RTMessage {
    protected String row_id;
    protected String message_type;

    public String getId() {
        return row_id;
    }

    public String getMessageType() {
        return message_type;
    }
}
