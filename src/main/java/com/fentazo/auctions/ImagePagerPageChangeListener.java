/*
 * Page-change listener for an image pager. On each selection it resets the animation of the pager
 * child at the controller's static currentPage index, then updates the indicators for the newly
 * selected position.
 */
package com.fentazo.auctions;

import androidx.viewpager.widget.ViewPager;

public final class ImagePagerPageChangeListener extends
    ViewPager.SimpleOnPageChangeListener
{

    public final ImagePagerController controller;
    public final ViewPager viewPager;

    public ImagePagerPageChangeListener(ImagePagerController controller, ViewPager viewPager)
    {
        this.controller = controller;
        this.viewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position)
    {
        controller.pagerAdapter.resetAnimation(
            viewPager.getChildAt(ImagePagerController.currentPage ));
        controller.updateIndicators(position);
    }
}
