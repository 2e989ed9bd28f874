/*
 * Base for ListView lot adapters: it keeps the lot list and answers the count, item and id queries
 * from it, leaving inflating and grouping to subclasses. create returns a LotListAdapter that has
 * already been through init. The branding controller is read from the application instance when an
 * adapter is constructed, so that instance must exist first. refresh clears the lots, lets
 * subclasses drop their per-lot state, then notifies the list, in that order.
 */
package com.fentazo.auctions.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list-view lot adapters: holds the lots, maps list rows to lot indices and is set up
 * for a context by init. create gives the standard lot list.
 */
public abstract class LotItemsAdapter extends BaseAdapter {

    /** The lots shown, in list order. */
    public final List<AuctionLotSummaryEntry> lots = new ArrayList<>();

    /** Branding of the running app; its colours tint the watch indicator. */
    public final BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();

    /** True to draw the lot overlay of the first group (1) instead of the lot's own state (-1). */
    public boolean clearOverlay;

    /**
     * Creates the standard lot list adapter, set up for the context.
     */
    public static LotItemsAdapter create(Context context) {
        LotItemsAdapter adapter = new LotListAdapter();
        adapter.init(context);
        return adapter;
    }

    /**
     * Sets up the inflater, drawables and other context-bound state.
     */
    public abstract void init(Context context);

    /**
     * Turns grouping of lots under a header row per auction on or off.
     */
    public abstract void setGrouped(boolean value);

    /**
     * Index in lots of the lot shown at a list row; rows and lots match unless a subclass adds
     * rows of its own.
     */
    public int toDataIndex(int position) {
        // A subclass that adds header rows overrides this together with getCount.
        return position;
    }

    @Override
    public int getCount() {
        // Counts lots only; a subclass that adds rows of its own has to include them here.
        return lots.size();
    }

    @Override
    public AuctionLotSummaryEntry getItem(int position) {
        return lots.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so a lot's id changes when lots before it are added or removed.
        return position;
    }

    /**
     * Drops every lot so the list can be loaded again.
     */
    public void refresh() {
        lots.clear();
        // onCleared runs after the list is emptied and before the notify, so a subclass's per-lot
        // state is gone by the time the list redraws.
        onCleared();
        onDataReset();
    }

    /**
     * Called after the lots were dropped, before the list is told; for subclasses that keep
     * state per lot, which this base does not.
     */
    public void onCleared() {
    }

    /**
     * Tells the list that its whole data changed.
     */
    public void onDataReset() {
        notifyDataSetChanged();
    }
}
