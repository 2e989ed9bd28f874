/*
 * Forwards the selected ViewPager page to the review fragment's onLotSelected; scroll callbacks
 * are ignored.
 */
package com.fentazo.auctions;

import androidx.viewpager.widget.ViewPager;

public final class LotReviewPageListener implements ViewPager.OnPageChangeListener {
    public final LotItemReviewFragmentHybridImpl reviewFragment;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public LotReviewPageListener(LotItemReviewFragmentHybridImpl fragment) {
        this.reviewFragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The zero-based page index is passed on unchanged.
        reviewFragment.onLotSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
