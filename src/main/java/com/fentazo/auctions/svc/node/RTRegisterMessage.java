/*
 * Write-only on the client: the setter stores the RTRegister payload, and no getter reads it back.
 */
package com.fentazo.auctions.svc.node;

/**
 * The message that registers the client for timed-auction updates; its field names are the JSON
 * keys sent.
 */
public class RTRegisterMessage extends RTMessage {
    private RTRegister message;

    public void setMessage(RTRegister message) {
        this.message = message;
    }
}
