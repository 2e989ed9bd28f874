/*
 * Factory base for the results adapters: createInstance builds the row adapter and runs
 * initContext on it before handing it out, so it arrives already bound to the context.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;

/**
 * Base of the past auctions (results) adapters.
 */
public abstract class PastAuctionsAdapter extends AuctionSummaryListAdapter
{
    public static PastAuctionsAdapter createInstance(Context context)
    {
        PastAuctionsAdapter adapter = new PastAuctionRowAdapter();
        adapter.initContext(context);
        return adapter;
    }

    public abstract void initContext(Context context);
}
