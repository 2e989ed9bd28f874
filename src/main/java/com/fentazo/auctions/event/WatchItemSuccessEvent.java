/*
 * Holds the lot id, the new watch state, the lot summary and the list position of a changed watch.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Posted when a lot was watched or unwatched, with its list position (-1 when not in a list).
 */
public class WatchItemSuccessEvent {
    public final String itemId;
    public final boolean isWatched;
    public final AuctionLotSummaryEntry lotEntry;
    public final int position;
    public final String tag;
    public final String lotId;
    public final boolean watched;
    public final AuctionLotSummaryEntry item;

    public WatchItemSuccessEvent(String itemId, boolean isWatched, AuctionLotSummaryEntry lotEntry, int position) {
        this.itemId = itemId;
        this.isWatched = isWatched;
        this.lotEntry = lotEntry;
        this.position = position;
        // tag and lotId both copy itemId, watched copies isWatched and item copies lotEntry; each
        // alias holds the same value as its source.
        this.tag = itemId;
        this.lotId = itemId;
        this.watched = isWatched;
        this.item = lotEntry;
    }
}
