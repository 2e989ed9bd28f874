/*
 * Keeps one lot list in a static field shared across the process; setData replaces any earlier
 * list, and getData returns the same reference that was set, not a copy.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import java.util.List;

/**
 * Hands a loaded lot list to the lot detail screen without putting it in the intent.
 */
public final class AuctionLotSummaryEntryListDataHolder {

    private static List<AuctionLotSummaryEntry> sData;

    private AuctionLotSummaryEntryListDataHolder() {
    }

    public static boolean hasData() {
        // False until setData gets a non-null list, and again after setData(null).
        return sData != null;
    }

    public static void setData(List<AuctionLotSummaryEntry> data) {
        sData = data;
    }

    public static List<AuctionLotSummaryEntry> getData() {
        return sData;
    }
}
