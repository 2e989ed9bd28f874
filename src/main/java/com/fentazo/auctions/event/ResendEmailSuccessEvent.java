/*
 * Holds one GenericServerResponse under two public names, response and result, which always point
 * to the same object.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.GenericServerResponse;

/**
 * Posted with the server's answer to resending the verification e-mail.
 */
public class ResendEmailSuccessEvent {
    public final GenericServerResponse response;
    public final GenericServerResponse result;

    public ResendEmailSuccessEvent(GenericServerResponse response) {
        this.response = response;
        this.result = response;
    }
}
