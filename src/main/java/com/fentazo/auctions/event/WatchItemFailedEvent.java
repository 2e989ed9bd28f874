/*
 * Carries the failure together with the lot id, the requested watch state, the lot summary and its
 * list position, so a receiver can find the affected row and tell which change failed.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Posted when watching or unwatching a lot fails; isWatched is the state that was asked for.
 */
public class WatchItemFailedEvent {
    private final Throwable mError;
    public final String itemId;
    public final boolean isWatched;
    public final AuctionLotSummaryEntry lotEntry;
    public final int position;
    public final String tag;

    public WatchItemFailedEvent(Throwable error, String itemId, boolean isWatched, AuctionLotSummaryEntry lotEntry, int position) {
        this.mError = error;
        this.itemId = itemId;
        this.isWatched = isWatched;
        this.lotEntry = lotEntry;
        this.position = position;
        // tag is the lot id again, the same string reference.
        this.tag = itemId;
    }

    public Throwable getError() {
        return mError;
    }
}
