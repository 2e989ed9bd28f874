/*
 * Gives a ViewPager two LotQueryFragment pages for one auction, both built from the auction's lot
 * URL and the given mode. Pages are created on first request and kept in mPages. instantiateItem
 * replaces an entry with the fragment the manager actually shows, which after a restore is the
 * saved one rather than a new one. refresh walks the kept pages and reloads only those that are
 * added.
 */
package com.fentazo.auctions.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * The lot lists of the live sale: the user's watched lots (page 0) and all lots of the sale
 * (page 1). getItem gives the page's fragment in use, so callers can reach the list.
 */
public class LiveSalesLotsAdapter extends FragmentPagerAdapter {

    public static final int PAGE_WATCHED_LOTS = 0;
    public static final int PAGE_ALL_LOTS = 1;

    private final AuctionSummaryEntry mAuction;
    private final int mMode;
    /**
     * The array is fixed at two, which is also the page count.
     */
    private final LotQueryFragment[] mPages = new LotQueryFragment[2];

    public static LiveSalesLotsAdapter createAdapterInstance(FragmentManager fm, AuctionSummaryEntry auction,
                                                             int mode) {
        return new LiveSalesLotsAdapter(fm, auction, mode);
    }

    public LiveSalesLotsAdapter(FragmentManager fm, AuctionSummaryEntry auction, int mode) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mAuction = auction;
        mMode = mode;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its manager holds no fragment for the
        // position, and a page already kept here is returned instead of a new one.
        if (mPages[position] == null) {
            if (position == PAGE_WATCHED_LOTS) {
                // The watched page adds a watched filter to the lot URL. The all-lots page uses
                // the URL unchanged, with the extra true argument.
                String watchedUrl = new AuctionsApiUrlParamBuilder(mAuction.getLotUrl())
                        .setWatched(BooleanQueryValue.ALWAYS_TRUE)
                        .build();
                mPages[position] = LotQueryFragment.createInstance(watchedUrl, mMode);
            } else {
                mPages[position] = LotQueryFragment.createInstance(mAuction.getLotUrl(), mMode, true);
            }
        }
        return mPages[position];
    }

    /** Keeps the page in use, whether new or restored by the fragment manager. */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item instanceof LotQueryFragment) {
            mPages[position] = (LotQueryFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return mPages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than PAGE_WATCHED_LOTS gets the all-lots title.
        return BaseApplication.getAppInstance().getString(position == PAGE_WATCHED_LOTS
                ? R.string.activity_livesales_watchedlots : R.string.activity_livesales_lots_all);
    }

    /** Reloads the lists that are on screen. */
    public void refresh() {
        for (LotQueryFragment page : mPages) {
            // Pages not yet created, or created but not added, are skipped.
            if (page != null && page.isAdded()) {
                page.refresh();
            }
        }
    }
}
