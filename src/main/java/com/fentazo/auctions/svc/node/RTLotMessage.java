/*
 * Snapshot of the live lot: the lot itself, its RTState, and for a group sale the group and its
 * member lots, plus the bid history and the premium text to show. Every field is filled from the
 * incoming message and read only through getters, so nothing in this class changes them after
 * parsing.
 */
package com.fentazo.auctions.svc.node;

import com.fentazo.auctions.lot_group.entities.AuctionElbeTia;

import java.util.List;

/**
 * A lot message of a live sale: the lot now on the block and its state.
 */
public class RTLotMessage extends RTMessage {
    protected AuctionLotDetailEntry item;
    protected RTState state;
    protected AuctionElbeTia group;
    protected List<AuctionLotDetailEntry> lots;
    protected RTBid[] bids;
    protected String premium_description;

    public AuctionLotDetailEntry getItem() {
        return item;
    }

    public RTState getState() {
        return state;
    }

    /** The lot group on the block, or null for a single lot. */
    public AuctionElbeTia getGroup() {
        return group;
    }

    /** The lots of the group on the block. */
    public List<AuctionLotDetailEntry> getLots() {
        return lots;
    }

    /** The bids on the lot so far, oldest first. */
    public RTBid[] getBids() {
        return bids;
    }

    public String getPremiumDescription() {
        return premium_description;
    }
}
