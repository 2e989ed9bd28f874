/*
 * Caches a bid amount row's text view for rebinding.
 */
package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * Row holder of PlaceBidAmountAdapter: the text view that shows one bid amount.
 */
public final class PlaceBidViewHolder {
    public TextView textView;
}
