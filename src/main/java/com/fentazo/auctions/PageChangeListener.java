/*
 * Forwards the index of each newly selected ViewPager page to the host fragment's
 * selectImageIndicator. The scroll and scroll-state callbacks are left empty.
 */
package com.fentazo.auctions;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final LotReviewFragment host;

    public PageChangeListener(LotReviewFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so selecting the second page passes 1.
        host.selectImageIndicator(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

}
