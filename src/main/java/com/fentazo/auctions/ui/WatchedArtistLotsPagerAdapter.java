/*
 * Two-page adapter listing one artist's lots: upcoming first and past second. Each page is a
 * LotQueryFragment loading from an auctions API URL filtered by artist. Upcoming lots sort by
 * auction date ascending and past lots by auction date descending, both then by lot number
 * ascending. setPrimaryItem records the page currently shown in lotQueryFragment.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class WatchedArtistLotsPagerAdapter extends FragmentPagerAdapter {

    public final WatchedArtistLotsActivity activity;

    public final String artist;
    /**
     * Holds the page last made primary and stays null until the pager first calls setPrimaryItem.
     */
    public LotQueryFragment lotQueryFragment;

    public WatchedArtistLotsPagerAdapter(WatchedArtistLotsActivity activity, FragmentManager fm, String artist) {
        super(fm);
        this.activity = activity;
        this.artist = artist;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        // A new empty-results info is built on each call and given to the one page made in that
        // call.
        final EmptyResultsInfo emptyResultsInfo = new EmptyResultsInfo(
                R.string.empty_zero_lots,
                R.string.empty_zero_lots_more,
                R.drawable.icon_lots_large);

        final OrderValue ASC = OrderValue.ASC;

        final OrderByField LOT_NUMBER = OrderByField.LOT_NUMBER;
        final OrderByField AUCTION_DATE = OrderByField.AUCTION_DATE;

        String url;

        // Position 0 builds the upcoming page. Every other position, including out-of-range ones,
        // builds the past page.
        switch (position) {
            case 0:
                url = AuctionsApiURLs.getUpcomingLotsURL();

                // The two orderBy calls add sort keys in order, so auction date is the primary
                // sort and lot number breaks ties within an auction.
                url = new AuctionsApiUrlParamBuilder(url)
                        .setArtist(artist)
                        .orderBy(AUCTION_DATE, ASC)
                        .orderBy(LOT_NUMBER, ASC)
                        .build();

                // The cast is needed because the fragment variable is declared as a plain
                // Fragment. The two pages pass different values to createInstance, 100 here and
                // 200 for past lots.
                fragment = LotQueryFragment.createInstance(url, 100);
                ((LotQueryFragment) fragment).setEmptyResultsInfo(emptyResultsInfo);

                break;

            default:
                url = AuctionsApiURLs.getPastLotsURL();

                // Same artist filter and lot-number tie-break as the upcoming page, but with
                // auction date descending so the most recent past auctions come first.
                url = new AuctionsApiUrlParamBuilder(url)
                        .setArtist(artist)
                        .orderBy(AUCTION_DATE, OrderValue.DESC)
                        .orderBy(LOT_NUMBER, ASC)
                        .build();


                fragment = LotQueryFragment.createInstance(url, 200);
                ((LotQueryFragment) fragment).setEmptyResultsInfo(emptyResultsInfo);

                break;
        }

        return fragment;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, final Object object) {
        // The cast throws if the pager ever passes something other than a LotQueryFragment. super
        // runs afterwards in every case.
        if (lotQueryFragment != object) {
            lotQueryFragment = (LotQueryFragment) object;
        }

        super.setPrimaryItem(viewGroup, position, object);
    }

    @Override
    public final int getCount() {
        // The count must stay in step with getItem and getPageTitle, which handle positions 0 and
        // 1.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        final Context context = activity;

        switch (position) {
            case 0:
                return context.getString(R.string.watched_lots_upcoming);
            case 1:
                return context.getString(R.string.watched_lots_past);
            default:
                // Positions beyond the page count get an empty title.
                return "";
        }
    }
}
