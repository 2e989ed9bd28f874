/*
 * Turns a list position into an index in entries by subtracting the number of header rows.
 */
package com.fentazo.auctions.adapter;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

import java.util.ArrayList;

/**
 * Lot rows of an auction's list view, below its header rows: maps a list position to the index of
 * its lot entry (negative for a header row).
 */
public class AuctionLotListAdapter {
    public final ArrayList<AuctionLotSummaryEntry> entries = new ArrayList<>();
    public int headerCount;

    public int toEntryIndex(int position) {
        // Example: with headerCount 2, position 5 gives index 3, and position 1 gives -1, which is
        // a header row.
        return position - headerCount;
    }
}
