/*
 * Caches a document row's title and description views for reuse.
 */
package com.fentazo.auctions.adapter;

import android.widget.TextView;

/**
 * Row views of a DocumentListAdapter item, kept in the row's tag.
 */
public final class DocumentViewHolder {
    public TextView title;
    public TextView description;
}
