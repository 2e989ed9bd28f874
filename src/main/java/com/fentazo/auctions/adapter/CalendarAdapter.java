/*
 * Factory base for the calendar lists. createInstance always builds a CalendarEventAdapter, and
 * subclasses receive their context through initContext.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;

/**
 * Base of the auction calendar adapters: auctions grouped under date headers.
 */
public abstract class CalendarAdapter extends AuctionSummaryListAdapter
{
    public static CalendarAdapter createInstance(Context context)
    {
        return new CalendarEventAdapter(context);
    }

    public abstract void initContext(Context context);
}
