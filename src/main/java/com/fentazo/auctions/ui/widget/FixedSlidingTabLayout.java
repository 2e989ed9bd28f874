/*
 * Changes SlidingTabLayout only by returning true from isFixedWidth. The constructors pass
 * straight through to the base class.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SlidingTabLayout whose tabs share the width equally instead of scrolling.
 */
public class FixedSlidingTabLayout extends SlidingTabLayout {

    public FixedSlidingTabLayout(Context context) {
        super(context);
    }

    public FixedSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isFixedWidth() {
        return true;
    }
}
