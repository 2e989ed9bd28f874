/*
 * Wraps ViewPager so that touches go through the normal paging logic only when the build-rule flag
 * read at construction is true. When the flag is false, both touch methods report the event as
 * unhandled, so no swipe between pages ever starts and touches are left to the page.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Pager of the lot screen that swipes between lots only in builds where lot details are
 * swipeable; otherwise it keeps its one page and lets the page handle every touch.
 */
public class SingleFragmentViewPager extends ViewPager {

    /**
     * Read once per pager instance, so a later change in the build rules does not affect a pager
     * that already exists.
     */
    private final boolean mSwipeEnabled = DefaultBuildRules.getInstance().isFeatureLotDetailsSwipeable();

    public SingleFragmentViewPager(Context context) {
        super(context);
    }

    public SingleFragmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return mSwipeEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mSwipeEnabled && super.onTouchEvent(event);
    }
}
