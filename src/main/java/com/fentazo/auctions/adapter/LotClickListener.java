/*
 * Callback for a lot row event, passing the row position and the lot shown there.
 */
package com.fentazo.auctions.adapter;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Told when a lot row of a bid list changed or was tapped, with its position.
 */
public interface LotClickListener {
    void onLotItemClick(int position, AuctionLotSummaryEntry entry);
}
