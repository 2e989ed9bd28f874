/*
 * Page change listener for the watched lots pager that ignores scrolling events and, on every page
 * selection, sets the activity's sliding tab text to the theme color, whatever position was
 * chosen.
 */
package com.fentazo.auctions.ui;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class WatchedLotsPageListener implements ViewPager.OnPageChangeListener {

    public final WatchedLotsActivity activity;

    public WatchedLotsPageListener(WatchedLotsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // NOOP
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // NOOP
    }

    @Override
    public final void onPageSelected(int position) {
        activity.slidingTabLayout.setTextColor(activity.getResources().getColor(R.color.theme_color));
    }
}
