/*
 * Filled by the client through camel-case setters that write the snake-case fields; lot_ids holds
 * the ids of a single auction's lots, so each auction gets its own map.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The lots of one auction that the client listens to; its field names are the JSON keys sent.
 */
public class RTRegisterAuctionLotsMap {
    private String auction_id;
    private List<String> lot_ids;

    public String getAuctionId() {
        return auction_id;
    }

    public void setAuctionId(String auctionId) {
        this.auction_id = auctionId;
    }

    public List<String> getLotIds() {
        return lot_ids;
    }

    public void setLotIds(List<String> lotIds) {
        this.lot_ids = lotIds;
    }
}
