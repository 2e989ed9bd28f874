/*
 * Caches a flash-auction row's views, so a recycled row is refilled without new lookups.
 */
package com.fentazo.auctions.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one flash-auction row.
 */
public class FlashAuctionViewHolder {
    public ImageView thumbnail;
    public TextView title;
    public TextView estimate;
    public TextView liveNow;
    public TextView currentBid;
    public TextView startingTime;
}
