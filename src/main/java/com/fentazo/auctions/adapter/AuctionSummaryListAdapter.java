/*
 * Implements the BaseAdapter count, item and id methods over one list. Subclasses supply only
 * getView.
 */
package com.fentazo.auctions.adapter;

import android.widget.BaseAdapter;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

import java.util.ArrayList;

/**
 * Base of the adapters that show a list of auction summaries; the list owner fills entries.
 */
public abstract class AuctionSummaryListAdapter extends BaseAdapter
{
    public final ArrayList<AuctionSummaryEntry> entries = new ArrayList<>();

    /** The same rows as entries, under the name some list owners use. */
    public final ArrayList<AuctionSummaryEntry> items = entries;

    @Override
    public int getCount()
    {
        return entries.size();
    }

    @Override
    public Object getItem(int position)
    {
        // A position outside entries throws IndexOutOfBoundsException.
        return entries.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is simply the position, so ids change whenever the list is reordered.
        return position;
    }
}
