/*
 * Caches the views of one past auction row so each reuse of the row binds to them directly instead
 * of searching the layout again.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Views of one past auction row (row_past_auction_item), kept as the row's tag by
 * PastAuctionRowAdapter.
 */
public final class PastAuctionViewHolder {
    public NetworkImageView thumbnailView;
    public TextView titleView;
    public ImageView typeImageView;
    public TextView auctionTypeView;
    public TextView lotCountView;
    public View badgeView;
    public TextView descriptionView;
}
