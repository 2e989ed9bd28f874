/*
 * Links two list gestures to AuctionListFragment2. A swipe calls its refresh. Reaching the end of
 * the list asks it for the next page's URL, and loads that page only if one exists.
 */
package com.fentazo.auctions;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentazo.auctions.util.EndlessScrollListener;

/**
 * Reloads an auction list on a pull to refresh, and loads its next page when the list is
 * scrolled near its end.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener, EndlessScrollListener.LoadMoreListener
{
    public final AuctionListFragment2 fragment;

    public RefreshListener(AuctionListFragment2 fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh()
    {
        // The fragment does the whole reload, so this listener keeps no state of its own.
        fragment.refresh();
    }

    /**
     * The next page is the one the last answer pointed at; without one the list is complete.
     */
    @Override
    public void onLoadMore()
    {
        String nextPageUrl = fragment.getCurrentUrl();
        if (nextPageUrl != null)
        {
            fragment.loadPage(nextPageUrl);
        }
    }
}
