/*
 * Plain record of a lot id and its status text; both stay as strings and are not interpreted here.
 */
package com.fentazo.auctions.svc.node;

/**
 * The status of an earlier lot in a live-sale update.
 */
public class PreviousLotsItem {
    protected String lot_id;
    protected String status;

    public String getLotId() {
        return lot_id;
    }

    public String getStatus() {
        return status;
    }
}
