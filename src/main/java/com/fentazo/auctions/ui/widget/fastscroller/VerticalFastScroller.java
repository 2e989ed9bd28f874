/*
 * Converts between three positions, each as a progress value from 0 to 1: the list's vertical
 * scroll offset, the y of a touch on this view and the handle's y. scrollProgress and
 * touchProgress pass their ratios through the inherited clamp, and setHandlePosition turns a
 * progress back into pixels.
 */
package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Fast scroller for a vertical list: its handle runs down the right edge.
 */
public class VerticalFastScroller extends FastScroller {

    public VerticalFastScroller(Context context) {
        super(context);
    }

    public VerticalFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected LayoutParams handleLayoutParams(int size) {
        // The handle is a third of size wide and twice size tall, pinned to the top end corner;
        // e.g. size 48 gives a handle of 16 by 96.
        return new LayoutParams(size / 3, size * 2, Gravity.END | Gravity.TOP);
    }

    @Override
    protected float scrollProgress(RecyclerView rv) {
        // The scrollable distance is the content height minus the visible part; e.g. range 1000
        // and extent 400 give 600, so offset 300 yields 0.5.
        int range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
        // A range of zero or less means nothing scrolls, and progress stays 0 instead of dividing
        // by zero.
        return range <= 0 ? 0f : clamp(rv.computeVerticalScrollOffset() / (float) range);
    }

    @Override
    protected float touchProgress(MotionEvent event) {
        // A view not yet measured has height 0, and 0 is returned instead of dividing by it.
        return getHeight() == 0 ? 0f : clamp(event.getY() / getHeight());
    }

    @Override
    protected void setHandlePosition(float progress) {
        // The handle travels the view's height minus its own, so progress 1 puts its bottom on the
        // bottom edge; max(0, …) keeps it at the top when the view is shorter than the handle.
        handle.setY(progress * Math.max(0, getHeight() - handle.getHeight()));
    }
}
