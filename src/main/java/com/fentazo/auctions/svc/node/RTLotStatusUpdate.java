/*
 * Applies one status string to many lots at once: every id in lots takes the same status value.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A new status for a list of lots (by id) of a live sale.
 */
public class RTLotStatusUpdate extends RTMessage {
    protected String status;
    protected List<String> lots;

    public String getStatus() {
        return status;
    }

    public List<String> getLots() {
        return lots;
    }
}
