/*
 * Keeps one auction in a static slot shared across the process; setData replaces any earlier
 * auction, and getData returns the same object that was set.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Hands an auction from one screen to the next without putting it in the intent.
 */
public final class AuctionSummaryEntryDataHolder {

    private static AuctionSummaryEntry sData;

    private AuctionSummaryEntryDataHolder() {
    }

    public static boolean hasData() {
        // False until setData gets a non-null auction, and again after setData(null).
        return sData != null;
    }

    public static void setData(AuctionSummaryEntry data) {
        sData = data;
    }

    public static AuctionSummaryEntry getData() {
        return sData;
    }
}
