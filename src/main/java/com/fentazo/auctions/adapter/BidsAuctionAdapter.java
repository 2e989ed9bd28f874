/*
 * Holds the auctions shown as rows and leaves inflating them to subclasses. setItems replaces the
 * whole list and notifies the list view, so the rows and the count always match the last call.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the auctions a user has bid in; subclasses draw the rows.
 */
public abstract class BidsAuctionAdapter extends BaseAdapter {

    public final List<AuctionSummaryEntry> items = new ArrayList<>();

    public abstract void setContext(Context context);

    public void setItems(List<AuctionSummaryEntry> auctions) {
        items.clear();
        // A null list just empties the adapter.
        if (auctions != null) {
            items.addAll(auctions);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the row positions.
        return position;
    }
}
