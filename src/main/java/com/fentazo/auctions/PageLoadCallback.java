/*
 * Forwards two bid-list events to the owning fragment: a tapped lot becomes an intent for the
 * single-pane review screen, and a range change becomes a paged request built from the fragment's
 * base URL. It keeps no state of its own and reads the fragment's activity, isUpcoming and baseUrl
 * on each call.
 */
package com.fentazo.auctions;

import android.content.Intent;

import app.timeline.LotItemClickListener;
import app.timeline.LotRangeListener;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;

/**
 * Paging callbacks of the bid list (UserAuctionBidsFragment): a tapped lot opens its detail
 * screen, and a range that comes into view loads its page of lots.
 */
public final class PageLoadCallback implements LotItemClickListener, LotRangeListener {

    public final UserAuctionBidsFragment fragment;

    public PageLoadCallback(UserAuctionBidsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLotItemClicked(int position, AuctionLotSummaryEntry lot) {
        // A detached fragment has no activity to build the intent from, so the tap is dropped, as
        // is a null lot.
        if (lot == null || fragment.getActivity() == null) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ItemReviewSinglePaneActivity.class);
        intent.putExtra(ItemReviewBaseActivity.ARG_ITEM_TYPE, ItemReviewBaseActivity.ARG_ITEM_TYPE_LOT);
        intent.putExtra(LotItemReviewFragment.lotItemKey, lot);
        intent.putExtra(LotItemReviewFragment.lotItemPositionKey, position);
        // The review screen treats the lot as past whenever the list is not the upcoming one.
        intent.putExtra(LotItemReviewFragment.pastKey, !fragment.isUpcoming);
        fragment.startActivity(intent);
    }

    @Override
    public void onLotRangeChanged(int pageIndex, int count, int pageSize) {
        // Without a base URL no page can be requested, so the range change is ignored.
        if (fragment.baseUrl == null) {
            return;
        }
        // The offset is the page's first item: page 2 with a page size of 20 asks from offset 40.
        fragment.loadPage(new AuctionsApiUrlParamBuilder(fragment.baseUrl)
                .setOffset(pageIndex * pageSize).setPageSize(pageSize).build());
    }
}
