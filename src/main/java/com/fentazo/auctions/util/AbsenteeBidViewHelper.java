/*
 * Decides the bid box's visibility from the lot's two bidding flags, both of which must be true,
 * and lets the box adapt to the lot only when it is shown.
 */
package com.fentazo.auctions.util;

import android.view.View;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;

/**
 * Shows a lot's bid box only while the lot can take bids, and names it after the auction type.
 */
public class AbsenteeBidViewHelper {

    /**
     * Shows or hides the box for the lot; returns true when the box is shown (the caller then
     * wires its buttons), false when it is hidden or absent.
     */
    public boolean changeVisibility(AuctionLotDetailEntry lot, AbsenteeBidView view) {
        if (view == null) {
            return false;
        }
        // A null lot hides the box, just as a lot with bidding unavailable or disabled does.
        boolean show = lot != null && lot.isBiddingAvailable() && lot.isBiddingEnabled();
        // GONE rather than INVISIBLE, so a hidden box takes no room in the layout.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            view.handleAuctionType(lot);
        }
        return show;
    }
}
