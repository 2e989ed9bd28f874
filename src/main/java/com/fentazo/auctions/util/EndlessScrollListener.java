/*
 * Calls a listener for the next page when a list is scrolled near its end, and calls it only once
 * for each size the list reaches.
 */
package com.fentazo.auctions.util;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled to within a few rows of its end, once per
 * growth of the list.
 */
public class EndlessScrollListener implements AbsListView.OnScrollListener
{
    /**
     * Told when the next page should be loaded.
     */
    public interface LoadMoreListener
    {
        void onLoadMore();
    }

    private final LoadMoreListener mListener;
    private final int mVisibleThreshold;
    private int mPreviousTotal;

    public EndlessScrollListener(LoadMoreListener listener, int visibleThreshold)
    {
        mListener = listener;
        mVisibleThreshold = visibleThreshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        // pages are asked for from onScroll only
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // A shrinking list, such as one cleared for a refresh, resets the memory of the last size.
        // The next page can then be asked for again.
        if (totalItemCount < mPreviousTotal)
        {
            mPreviousTotal = 0;
        }
        if (totalItemCount == 0 || totalItemCount <= mPreviousTotal)
        {
            return;
        }
        // Example with a threshold of 5 and 20 rows: showing rows 12 to 15 gives 12 + 4 + 5 = 21 ≥
        // 20, so the size 20 is stored and a page is asked for. Further scrolling at 20 rows
        // returns early; a new request can come only once the count is above 20.
        if (firstVisibleItem + visibleItemCount + mVisibleThreshold >= totalItemCount)
        {
            mPreviousTotal = totalItemCount;
            mListener.onLoadMore();
        }
    }
}
