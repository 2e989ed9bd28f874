/*
 * Lays a list out in a grid of at least one span, so a span count of 0 or less still gives one
 * column. A span lookup reads the adapter of the RecyclerView this manager is attached to and
 * gives every row whose view type is not 0 the full width. After each layout that holds items it
 * calls pageChangeListener, if one is set; perPage is only stored here, for callers.
 */
package com.fentazo.auctions.ui.widget.smartrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.timeline.PageChangeListener;

/**
 * Grid layout manager of a paged lot list; reports each finished layout so that the pages now on
 * screen get loaded. A lot (the lot adapters' view type 0) takes one cell; their other rows (the
 * auction's header, group headers, the empty row) take the whole row.
 */
public class SmartPaginationLayoutManager extends GridLayoutManager {

    public final int perPage;
    public PageChangeListener pageChangeListener;
    private RecyclerView recyclerView;

    public SmartPaginationLayoutManager(int spanCount, int perPage) {
        // GridLayoutManager does not use the context it is given.
        super(null, Math.max(1, spanCount));
        this.perPage = perPage;
        // Until onAttachedToWindow stores the RecyclerView, every position counts as one cell;
        // e.g. with 3 spans a header row takes 3 once attached.
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                RecyclerView.Adapter<?> adapter = recyclerView == null ? null : recyclerView.getAdapter();
                return adapter != null && adapter.getItemViewType(position) != 0 ? getSpanCount() : 1;
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Stored only for the span lookup, which has no other way to reach the adapter.
        recyclerView = view;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Layouts of an empty list are skipped, so the listener hears only of layouts that hold
        // items.
        if (pageChangeListener != null && state.getItemCount() > 0) {
            pageChangeListener.onPageChanged();
        }
    }
}
