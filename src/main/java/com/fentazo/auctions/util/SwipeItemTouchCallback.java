package com.fentazo.auctions.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe-to-act on list rows in the given directions; rows cannot be dragged. Subclasses say what
 * a swipe does.
 */
public abstract class SwipeItemTouchCallback extends ItemTouchHelper.SimpleCallback {

    public SwipeItemTouchCallback(int swipeDirections) {
        super(0, swipeDirections);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }
}
