package com.fentazo.auctions.ui.widget.smartrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.PageChangeListener;

/**
 * Grid layout manager of a paged lot list; reports each finished layout so that the pages now on
 * screen get loaded.
 */
public class SmartPaginationLayoutManager extends GridLayoutManager {

    public final int perPage;
    public PageChangeListener pageChangeListener;

    public SmartPaginationLayoutManager(int spanCount, int perPage) {
        // GridLayoutManager does not use the context it is given.
        super(null, Math.max(1, spanCount));
        this.perPage = perPage;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        if (pageChangeListener != null && state.getItemCount() > 0) {
            pageChangeListener.onPageChanged();
        }
    }
}
