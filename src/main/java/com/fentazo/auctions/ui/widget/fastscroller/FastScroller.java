/*
 * Abstract frame holding one small rounded handle, with subclasses supplying the layout, the
 * progress measures and the handle placement, all as fractions from 0 to 1. A scroll listener
 * attached through setRecyclerView moves the handle to the list's progress, except while the
 * handle is selected, which marks a drag in progress. Touches on the scroller set that mark, move
 * the handle and scroll the list to the item at the same fraction of the adapter count. Lifting or
 * cancelling the touch clears the mark.
 */
package com.fentazo.auctions.ui.widget.fastscroller;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Draggable handle beside a RecyclerView: it follows the list's scroll position, and dragging it
 * scrolls the list to the matching position. Subclasses give the direction.
 */
public abstract class FastScroller extends FrameLayout {

    /**
     * The handle's selected state doubles as the dragging flag that the scroll listener reads.
     */
    public final View handle;
    public RecyclerView recyclerView;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            // Skipped during a drag, so the list's own scrolling does not pull the handle away
            // from the finger.
            if (!handle.isSelected()) {
                setHandlePosition(scrollProgress(rv));
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ContextCompat.getColor(context, R.color.fast_scroller_handle));
        // Corners of 8 dp and a 24 dp base size, for example 24 px and 72 px at density 3.
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        handle.setBackground(shape);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(handle, handleLayoutParams(size));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        // Detaches from the previous list so it stops moving this handle.
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(scrollListener);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no list or no adapter, touches fall through to FrameLayout and the handle stays
        // where it is.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                handle.setSelected(true);
                float progress = touchProgress(event);
                setHandlePosition(progress);
                int count = recyclerView.getAdapter().getItemCount();
                // Scales the fraction to an item index. For example, 50 items at progress 0.5 give
                // position 25, and progress 1 gives 50, which is clamped to 49.
                int position = Math.min(count - 1, Math.max(0, (int) (progress * count)));
                recyclerView.scrollToPosition(position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handle.setSelected(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Layout parameters that place the handle along the scrolling edge. */
    protected abstract LayoutParams handleLayoutParams(int size);

    /** Scroll position of the list, from 0 to 1. */
    protected abstract float scrollProgress(RecyclerView rv);

    /** Position of a touch along the scroller, from 0 to 1. */
    protected abstract float touchProgress(MotionEvent event);

    /** Moves the handle to a position from 0 to 1. */
    protected abstract void setHandlePosition(float progress);

    /**
     * Keeps fractions within 0 to 1. For example, -0.2 becomes 0 and 1.3 becomes 1.
     */
    protected static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
