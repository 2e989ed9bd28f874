/*
 * Hands row drawing to a ShippingPreferenceAdapter while keeping the entries itself. Its own
 * entries are copied into the row adapter in initContext and on every notifyDataSetChanged, so
 * callers must notify after changing them or the rows lag behind. getView tags each row with its
 * position and makes this adapter the row's click listener. onClick reads that tag back and passes
 * the matching entry to the host activity.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Rows of the shipping-preference list (ClassicAuctionsFragment): each auction with its dates and
 * registered shipping option, as ShippingPreferenceAdapter draws them; a tapped row asks the host
 * screen for that auction's shipping choice.
 */
public class ClassicAuctionSummaryAdapter extends ClassicAuctionsAdapter
{
    private ShippingPreferenceAdapter mRows;

    public ClassicAuctionSummaryAdapter(Context context)
    {
        initContext(context);
    }

    @Override
    public void setDisplayMode(int displayMode)
    {
        this.displayMode = displayMode;
    }

    @Override
    public void initContext(Context context)
    {
        mRows = new ShippingPreferenceAdapter(context);
        // initContext is called from the constructor, so this copies whatever entries the base
        // holds at that point.
        mRows.entries.addAll(entries);
    }

    /**
     * The row adapter draws from its own entries; they are made equal to these on every change.
     */
    @Override
    public void notifyDataSetChanged()
    {
        mRows.entries.clear();
        mRows.entries.addAll(entries);
        // The copy is made before the base notifies, so observers that redraw right away see the
        // new rows.
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row = mRows.getView(position, convertView, parent);
        // The row's plain tag holds its view holder, so the position goes under a key.
        row.setTag(R.id.lblShippingOption, position);
        row.setOnClickListener(this);
        return row;
    }

    @Override
    public void onClick(View v)
    {
        int position = (Integer) v.getTag(R.id.lblShippingOption);
        // The list fragment's host is its AuctionListListener; a detached fragment has none.
        AuctionListListener host = (AuctionListListener) listener.getActivity();
        if (host != null)
        {
            host.onShippingSelected((AuctionSummaryEntry) getItem(position));
        }
    }
}
