/*
 * Builds and fills in the lot list adapter for a layout code. The code chooses the class and is
 * then stored on the adapter as auctionState; layoutMode and the auction summary are set as well
 * when the adapter is a LotListRecyclerAdapter. Every adapter also gets the context, the fragment
 * manager, the auction, and the watched and unwatched icons. The watched icon is tinted with the
 * brand's watch colour when branding is available.
 */
package com.fentazo.auctions.adapter.lots;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.lots.LotAdapterBase;
import app.lots.LotListAdapter;
import lots.LotListRecyclerAdapter;

/**
 * Picks the lot list adapter for a layout code: 3 and 7 an image grid, 6 lots grouped under their
 * auction, 9 lots grouped by timed lot group under the auction's details, others a plain list.
 */
public final class LotListAdapterFactory {

    private LotListAdapterFactory() {
    }

    public static LotAdapterBase createAdapterInstance(Context context, FragmentManager fragmentManager,
                                                       AuctionSummaryEntry auction, int listMode) {
        LotAdapterBase adapter;
        switch (listMode) {
            case 3:
            case 7:
                // This is the LotListAdapter from app.lots, not the ListView LotListAdapter that
                // LotItemsAdapter.create builds.
                adapter = new LotListAdapter();
                break;
            case 6:
                adapter = new LotListRecyclerAdapterHeadersImpl();
                break;
            case 9:
                adapter = new LotListRecyclerAdapterTimedGroupHeadersImpl();
                break;
            default:
                adapter = new LotListRecyclerAdapter();
                break;
        }
        if (adapter instanceof LotListRecyclerAdapter) {
            ((LotListRecyclerAdapter) adapter).layoutMode = listMode;
            ((LotListRecyclerAdapter) adapter).auctionSummary = auction;
        }
        adapter.context = context;
        adapter.fragmentManager = fragmentManager;
        adapter.auction = auction;
        adapter.auctionState = listMode;

        BrandingController branding = BaseApplication.getAppInstance() != null
                ? BaseApplication.getAppInstance().getBrandingController() : null;
        Drawable watched = ContextCompat.getDrawable(context, R.drawable.ic_watch_indicator);
        if (watched != null && branding != null && branding.getColorManager() != null) {
            // mutate gives this icon its own state, so the colour filter does not tint the same
            // drawable wherever else the resource is used.
            watched = watched.mutate();
            watched.setColorFilter(branding.getColorManager().getWatchStarColor(), PorterDuff.Mode.MULTIPLY);
        }
        adapter.watchedIcon = watched;
        adapter.unwatchedIcon = ContextCompat.getDrawable(context, R.drawable.ic_unwatched);
        return adapter;
    }
}
