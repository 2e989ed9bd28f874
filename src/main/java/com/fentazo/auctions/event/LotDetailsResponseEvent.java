/*
 * Holds the request url and one AuctionLotDetailEntry.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * Posted with the details of a lot loaded from a url.
 */
public class LotDetailsResponseEvent {
    public final String url;
    public final AuctionLotDetailEntry lotDetail;
    public final AuctionLotDetailEntry lot;
    public final AuctionLotDetailEntry lotDetails;

    public LotDetailsResponseEvent(String url, AuctionLotDetailEntry lotDetail) {
        this.url = url;
        // lotDetail, lot and lotDetails all hold this same reference, so receivers may read any
        // one of them.
        this.lotDetail = lotDetail;
        this.lot = lotDetail;
        this.lotDetails = lotDetail;
    }
}
