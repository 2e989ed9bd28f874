package com.fentazo.auctions.svc.node;

/**
 * A lot message of a live sale: the lot now on the block and its state.
 */
public class RTLotMessage extends RTMessage {
    protected AuctionLotDetailEntry item;
    protected RTState state;

    public AuctionLotDetailEntry getItem() {
        return item;
    }

    public RTState getState() {
        return state;
    }
}
