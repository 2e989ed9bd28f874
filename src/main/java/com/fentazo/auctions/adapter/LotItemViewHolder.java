/*
 * Caches the views of one lot row so binding skips repeated lookups, and keeps the row's countdown
 * timer with the row so it can be found again when the row view is reused.
 */
package com.fentazo.auctions.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.ui.widget.OverlayView;

/**
 * Views of one lot row (row_lot_item), kept as the row's tag by LotListAdapter, with the
 * countdown running in the row.
 */
public final class LotItemViewHolder {
    public NetworkImageView thumbnail;
    public TextView titleView;
    public TextView artistView;
    public TextView descriptionView;
    public TextView estimateView;
    public TextView lotNumberView;
    public ImageView watchView;
    public OverlayView overlayView;
    public TextView bidView;
    public TextView timeLeftView;
    public AuctionCountDownTimer timer;
}
