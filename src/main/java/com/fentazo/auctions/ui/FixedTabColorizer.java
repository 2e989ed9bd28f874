/*
 * Tab colorizer for the sliding tab layout that gives every tab the single indicator color passed
 * at construction and makes every divider transparent.
 */
package com.fentazo.auctions.ui;

import android.graphics.Color;

import com.fentazo.auctions.ui.widget.SlidingTabLayout;

public final class FixedTabColorizer implements SlidingTabLayout.TabColorizer {

    public final int indicatorColor;

    public FixedTabColorizer(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    @Override
    public final int getIndicatorColor(int position) {
        return indicatorColor;
    }

    @Override
    public final int getDividerColor(int position) {
        return Color.TRANSPARENT;
    }
}
