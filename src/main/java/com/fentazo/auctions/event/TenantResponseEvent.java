/*
 * Holds one TenantResponse in a final public field, set once by the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.TenantResponse;

/**
 * Posted with the loaded tenant settings.
 */
public class TenantResponseEvent {
    public final TenantResponse response;

    public TenantResponseEvent(TenantResponse response) {
        this.response = response;
    }
}
