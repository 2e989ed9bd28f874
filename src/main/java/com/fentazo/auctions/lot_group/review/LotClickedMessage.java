/*
 * Carries the tapped AuctionLotDetailEntry in one final public field that receivers read directly.
 */
package com.fentazo.auctions.lot_group.review;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * Posted on the live sale bus when a lot of the group under review is tapped.
 */
public final class LotClickedMessage {

    public final AuctionLotDetailEntry entry;

    public LotClickedMessage(AuctionLotDetailEntry entry) {
        this.entry = entry;
    }
}
