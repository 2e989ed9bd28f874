/*
 * On every page selection the pager calls onPageSelected, which reads the activity's tab strip
 * and, when it exists, sets its text colour from the R.color.theme_color resource. The listener
 * holds no state beyond its two final fields.
 */
package com.fentazo.auctions.ui;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Page listener of an artist's lot tabs: each page change resets the tab text to the theme colour,
 * as on the watched-lots screen that shares the layout.
 */
public final class ArtistLotsPageListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * The activity whose tab strip is recoloured; its strip is read at each page change, not at
     * construction.
     */
    public final WatchedArtistLotsActivity activity;

    /** Screen kind given by the caller (1: the watched artist's lots). */
    public final int kind;

    public ArtistLotsPageListener(WatchedArtistLotsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        // The tab strip is looked up after the listener is set, so it may still be missing.
        if (activity.slidingTabLayout != null) {
            activity.slidingTabLayout.setTextColor(activity.getResources().getColor(R.color.theme_color));
        }
    }
}
