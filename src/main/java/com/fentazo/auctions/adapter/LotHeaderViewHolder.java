/*
 * Caches a lot list header row's title and info views so the row is searched only once.
 */
package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * Views of an auction header row (row_lot_item_header) in a grouped lot list, kept as the row's
 * tag by LotListAdapter.
 */
public final class LotHeaderViewHolder {
    public TextView titleView;
    public TextView infoView;
}
