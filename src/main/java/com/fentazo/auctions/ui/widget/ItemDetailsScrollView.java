/*
 * A plain ScrollView subtype that adds no behaviour: its constructors only pass through, so it
 * scrolls exactly like its base class.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Scrolling root of the lot detail layout (fragment_item_review).
 */
public class ItemDetailsScrollView extends ScrollView {

    public ItemDetailsScrollView(Context context) {
        super(context);
    }

    public ItemDetailsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
