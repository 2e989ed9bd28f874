/*
 * Looks up the four views of one auction row once, in the constructor, so a list adapter can keep
 * the holder and refill the row later without searching its view tree again.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Views of one row of BidAuctionListAdapter (layout_bid_auction_list_item).
 */
public final class BidAuctionViewHolder {
    public final NetworkImageView imageView;
    public final TextView titleView;
    public final TextView dateView;
    public final TextView countView;

    public BidAuctionViewHolder(View row) {
        imageView = row.findViewById(R.id.imgThumbnail);
        titleView = row.findViewById(R.id.lblTitle);
        dateView = row.findViewById(R.id.lblDate);
        countView = row.findViewById(R.id.lblCount);
    }
}
