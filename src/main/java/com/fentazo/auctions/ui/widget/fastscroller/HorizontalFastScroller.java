/*
 * Horizontal variant that places the handle at the bottom-left as a bar twice the base size wide
 * and one third of it tall. Progress comes from the list's horizontal scroll offset over its
 * scrollable range, and from the touch x over this view's width.
 */
package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast scroller for a horizontal list: its handle runs along the bottom edge.
 */
public class HorizontalFastScroller extends FastScroller {

    public HorizontalFastScroller(Context context) {
        super(context);
    }

    public HorizontalFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams handleLayoutParams(int size) {
        return new LayoutParams(size * 2, size / 3, Gravity.START | Gravity.BOTTOM);
    }

    @Override
    protected float scrollProgress(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
        // The range is the content width minus the visible width, so a list that fits entirely
        // reports 0.
        return range <= 0 ? 0f : clamp(rv.computeHorizontalScrollOffset() / (float) range);
    }

    @Override
    protected float touchProgress(MotionEvent event) {
        return getWidth() == 0 ? 0f : clamp(event.getX() / getWidth());
    }

    @Override
    protected void setHandlePosition(float progress) {
        // The handle travels from 0 to the view width minus its own width. For example, progress
        // 0.5 on a 600 px view with a 144 px handle gives x = 228.
        handle.setX(progress * Math.max(0, getWidth() - handle.getWidth()));
    }
}
