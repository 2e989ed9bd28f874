/*
 * Caches the views of one hybrid lot row, including its auction name, so binding skips repeated
 * lookups, and keeps the row's countdown timer with the row so it can be found again on reuse.
 */
package com.fentazo.auctions.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

/**
 * Views of one hybrid lot row (row_classicauction_hybrid_item), kept as the row's tag by
 * LotItemsAdapterHybridDefaultImpl, with the countdown running in the row.
 */
public final class LotItemViewHolder2 {
    public TextView auctionName;
    public NetworkImageView thumbnail;
    public TextView title;
    public TextView artist;
    public TextView description;
    public TextView estimate;
    public ImageView watchIndicator;
    public OverlayView overlay;
    public TextView bid;
    public TextView timeLeft;
    public AuctionCountDownTimer timer;
}
