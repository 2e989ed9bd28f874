/*
 * Builds the two tabs of WatchedLotsActivity, each a LotQueryFragment over a watched-lots API
 * query. Page 0 lists upcoming lots ordered by auction date ascending. Page 1 lists past lots
 * ordered by auction date descending. Lot number ascending is added after auction date on both
 * pages. Both pages share an empty-state message whose icon depends on build rules, and
 * setPrimaryItem keeps the fragment currently shown in currentFragment.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class WatchedLotsPagerAdapter extends FragmentPagerAdapter {
    public final WatchedLotsActivity activity;
    /**
     * Holds the fragment last passed in as the primary page; it stays null until the pager first
     * sets one.
     */
    public Fragment currentFragment;

    public WatchedLotsPagerAdapter(WatchedLotsActivity watchedLotsActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = watchedLotsActivity;
    }

    @Override // androidx.fragment.app.a1_2
    public final Fragment getItem(int position) {
        LotQueryFragment lotQueryFragment;
        this.activity.getClass();
        int i;
        EmptyResultsInfo emptyResultsInfo;
        // The grey star icon is used when blank backgrounds for empty screens are enabled;
        // otherwise the regular star is used.
        if (DefaultBuildRules.getInstance().isBlankBackgroundForEmptyScreenEnabled()) {
            i = R.drawable.ico_nodata_star_grey;
        } else {
            i = R.drawable.ico_nodata_star;
        }
        // When the empty view should show without registration, the two-argument EmptyResultsInfo
        // is built and the chosen icon is not passed. Otherwise the icon is included.
        if (DefaultBuildRules.getInstance().shouldShowEmptyViewWithoutRegistration()) {
            emptyResultsInfo = new EmptyResultsInfo(R.string.empty_zero_watched_lots, R.string.empty_zero_watched_lots_more);
        } else {
            emptyResultsInfo = new EmptyResultsInfo(R.string.empty_zero_watched_lots, R.string.empty_zero_watched_lots_more, i);
        }
        OrderValue orderValue = OrderValue.ASC;
        OrderByField orderByField = OrderByField.LOT_NUMBER;
        OrderByField orderByField2 = OrderByField.AUCTION_DATE;
        BooleanQueryValue booleanQueryValue = BooleanQueryValue.ALWAYS_TRUE;
        // Any position other than 0 produces the past-lots page, and getCount limits positions to
        // 0 and 1. The second argument to createInstance is 100 here and 200 for the past page.
        if (position == 0) {
            String urlString = AuctionsApiURLs.getUpcomingLotsURL();
            // The order clauses are added in sequence: auction date first, then lot number.
            lotQueryFragment = LotQueryFragment.createInstance(new AuctionsApiUrlParamBuilder(urlString)
                    .setWatched(booleanQueryValue).orderBy(orderByField2, orderValue).orderBy(orderByField, orderValue).build(), 100);
            lotQueryFragment.setEmptyResultsInfo(emptyResultsInfo);
        } else {
            String urlString = AuctionsApiURLs.getPastLotsURL();
            lotQueryFragment = LotQueryFragment.createInstance(new AuctionsApiUrlParamBuilder(urlString)
                    .setWatched(booleanQueryValue).orderBy(orderByField2, OrderValue.DESC).orderBy(orderByField, orderValue).build(), 200);
            lotQueryFragment.setEmptyResultsInfo(emptyResultsInfo);
        }
        return lotQueryFragment;
    }

    @Override // androidx.fragment.app.a1_2, androidx.viewpager.widget.PagerAdapter
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        Fragment fragment = this.currentFragment;
        Fragment fragment2 = (Fragment) obj;
        // The field is replaced only when a different fragment becomes primary, but the superclass
        // call always runs.
        if (fragment != fragment2) {
            this.currentFragment = fragment2;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return 2;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int i) {
        Context context = this.activity;
        // Index 0 and index 1 get their string titles; any other index gets an empty string.
        if (i == 0) {
            return context.getString(R.string.watched_lots_upcoming);
        }
        if (i != 1) {
            return "";
        }
        return context.getString(R.string.watched_lots_past);
    }
}
