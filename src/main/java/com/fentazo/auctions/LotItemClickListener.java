/*
 * Callback receiving a clicked lot's list position and its summary entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

public interface LotItemClickListener {
    public void onLotItemClick(int position, AuctionLotSummaryEntry lotEntry);  
}
