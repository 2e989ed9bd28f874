/*
 * Caches a shipping preference row's three text views for rebinding.
 */
package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * Views of one row of the shipping preferences list.
 */
public class ShippingPreferenceViewHolder {
    public TextView title;
    public TextView eventDate;
    public TextView shippingOption;
}
