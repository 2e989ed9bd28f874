/*
 * Writes the selected page index into the activity's lastPosition on every page selection, so the
 * activity always holds the tab last shown.
 */
package com.fentazo.auctions.ui;

import androidx.viewpager.widget.ViewPager;

/**
 * Remembers the watched-lots tab last shown (0 upcoming, 1 past), which the search box reads to
 * pick the search scope.
 */
public final class WatchedLotsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    public final WatchedLotsActivity activity;

    public WatchedLotsPageChangeListener(WatchedLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.lastPosition = position;
    }
}
