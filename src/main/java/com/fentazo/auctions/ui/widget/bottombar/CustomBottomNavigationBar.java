/*
 * Gives each child present after inflation a click handler. The handler marks that child selected
 * by its index and reports the index and the child's view id to the listener. Selection is shown
 * only through each child's selected state.
 */
package com.fentazo.auctions.ui.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A bottom bar whose child views are its items, in order; a tap on an item selects it and tells
 * the listener its position and id.
 */
public class CustomBottomNavigationBar extends LinearLayout {

    /** Told of a tap on an item. */
    public interface ItemClickListener {
        void onBottomNavigationItemClick(int position, int itemId);
    }

    private ItemClickListener mItemClickListener;
    private int mSelectedPosition;

    public CustomBottomNavigationBar(Context context) {
        this(context, null);
    }

    public CustomBottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present at inflation get a click handler; views added later are never
        // reported.
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selects before notifying, so the listener already sees the new position
                    // through getSelectedPosition.
                    setSelectedPosition(position);
                    if (mItemClickListener != null) {
                        mItemClickListener.onBottomNavigationItemClick(position, v.getId());
                    }
                }
            });
        }
        // Applies a position set before inflation finished; the field starts at 0, so the first
        // item is selected by default.
        setSelectedPosition(mSelectedPosition);
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
        // There is no range check, so a position outside the children leaves every item
        // unselected.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }
}
