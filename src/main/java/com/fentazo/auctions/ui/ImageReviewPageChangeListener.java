/*
 * Keeps ImageReviewActivity's page indicators in step with the pager. Each time a page is
 * selected, it passes the new index and the image adapter's current items list to
 * updateIndicators. Scroll-state and scroll-offset events are ignored.
 */
package com.fentazo.auctions.ui;

import androidx.viewpager.widget.ViewPager;

public final class ImageReviewPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ImageReviewActivity activity;

    public ImageReviewPageChangeListener(ImageReviewActivity imageReviewActivity) {
        this.activity = imageReviewActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        this.activity.updateIndicators(i, this.activity.imageAdapter.items);
    }
}
