/*
 * Base ItemTouchHelper callback that allows swipes in the given directions and never drags. While
 * a row slides, it paints a coloured strip, with an optional icon, behind it. setColor and setIcon
 * are read at draw time, so a change shows on the next frame. Subclasses still supply onSwiped.
 */
package com.fentazo.auctions.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-act on list rows in the given directions; rows cannot be dragged. Subclasses say what
 * a swipe does.
 */
public abstract class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    private final Paint mBackgroundPaint = new Paint();
    private Drawable mIcon;

    public SwipeItemTouchCallback(int swipeDirections) {
        // 0 drag directions, so a long press never starts a drag.
        super(0, swipeDirections);
    }

    /**
     * Colour painted behind a row while it is swiped.
     */
    public void setColor(int color) {
        mBackgroundPaint.setColor(color);
    }

    /**
     * Icon drawn at the uncovered end of a row while it is swiped; null for none.
     */
    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    /**
     * Paints the background colour and the icon in the part of the row the swipe uncovers, then
     * moves the row.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View row = viewHolder.itemView;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0) {
            // The strip runs from the edge the row left to the row's current edge: with a row
            // spanning 0..1000, dX -200 gives 800..1000 and dX 150 gives 0..150.
            int left = dX > 0 ? row.getLeft() : row.getRight() + (int) dX;
            int right = dX > 0 ? row.getLeft() + (int) dX : row.getRight();
            c.drawRect(left, row.getTop(), right, row.getBottom(), mBackgroundPaint);
            if (mIcon != null) {
                // Capped at the row height and centred vertically; a row 120 high with a 48 icon
                // gives a margin of 36, which is also the gap from the side edge.
                int size = Math.min(mIcon.getIntrinsicHeight(), row.getHeight());
                int margin = (row.getHeight() - size) / 2;
                int top = row.getTop() + margin;
                int iconLeft = dX > 0 ? row.getLeft() + margin : row.getRight() - margin - size;
                mIcon.setBounds(iconLeft, top, iconLeft + size, top + size);
                c.save();
                // Clipping to the strip shows only the part of the icon already uncovered; save
                // and restore keep the clip off what super draws next.
                c.clipRect(left, row.getTop(), right, row.getBottom());
                mIcon.draw(c);
                c.restore();
            }
        }
        // Called last so the moved row is drawn over the background.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }
}
