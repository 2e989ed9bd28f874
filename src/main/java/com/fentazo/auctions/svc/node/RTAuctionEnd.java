/*
 * Adds only a getter that exposes the inherited row_id field.
 */
package com.fentazo.auctions.svc.node;

/**
 * A timed auction ended; row_id is the auction's id.
 */
public class RTAuctionEnd extends RTMessage {
    public String getRowId() {
        return row_id;
    }
}
