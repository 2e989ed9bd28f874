/*
 * Static helper that applies one text colour to the tabs and one colour to the selected-tab
 * indicator of a FixedSlidingTabLayout in a single call.
 */
package com.fentazo.auctions.ui.widget;

/**
 * Colours a FixedSlidingTabLayout: the tabs' text and the line under the selected tab.
 */
public final class FixedSlidingTabLayoutHelper {

    private FixedSlidingTabLayoutHelper() {
    }

    public static void setSlidingLayoutColors(FixedSlidingTabLayout layout, int textColor, int underlineColor) {
        layout.setTextColor(textColor);
        layout.setSelectedIndicatorColors(underlineColor);
    }
}
