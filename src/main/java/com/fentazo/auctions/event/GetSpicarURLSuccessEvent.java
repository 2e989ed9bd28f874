/*
 * Holds one SpincarResponse in a final public field, set once in the constructor and read
 * directly.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.SpincarResponse;

/**
 * Posted with the Spincar viewer url.
 */
public class GetSpicarURLSuccessEvent {
    public final SpincarResponse response;

    public GetSpicarURLSuccessEvent(SpincarResponse response) {
        this.response = response;
    }
}
