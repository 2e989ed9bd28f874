/*
 * One RecyclerView scroll listener serves five screens, chosen by kind: 0 user bids, 1 lot query,
 * 2 retail products, 3 live sales, and any other value a pagination controller. For kinds 0, 1 and
 * 3, both callbacks refresh the screen's visible-lot tracking only while the list is idle. Kind 2
 * loads more products once the end of the list is in view. Any other kind asks its loader for the
 * next page on every onScrolled call. target is cast to the type that kind implies, so the two
 * must match.
 */
package com.fentazo.auctions;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.LiveSalesActivity;

import connectivity.ConnectivityListener;
import app.retail.products.RetailProductsFragment;
import app.timeline.PaginationController;

public final class LotScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        int i10 = this.kind;
        Object obj = this.target;
        switch (i10) {
            case 0:
                // State 0 is RecyclerView.SCROLL_STATE_IDLE. The visible lots are recomputed only
                // once scrolling stops, not on every frame of a fling.
                if (i == 0) {
                    UserAuctionBidsFragment lotFragment = (UserAuctionBidsFragment) obj;
                    // The last visible position and the child count are written to the fragment
                    // before getVisibleLotIds is called.
                    lotFragment.lastVisiblePosition = lotFragment.lotListAdapter.layoutManager.findLastVisibleItemPosition();
                    lotFragment.visibleItemCount = lotFragment.lotListAdapter.layoutManager.getChildCount();
                    lotFragment.getVisibleLotIds();
                    return;
                }
                return;
            case 1:
                if (i == 0) {
                    ((LotQueryFragment) obj).getVisibleLotsOnScroll();
                    return;
                }
                return;
            // Kind 2 and any unknown kind do nothing here. Kind 2 is handled in onScrolled, and
            // unknown kinds page from onScrolled.
            case 2:
            default:
                return;
            case 3:
                if (i == 0) {
                    LiveSalesActivity liveSalesActivity = (LiveSalesActivity) obj;
                    liveSalesActivity.lastVisiblePosition = liveSalesActivity.timelineController.layoutManager.findLastVisibleItemPosition();
                    liveSalesActivity.timelineController.layoutManager.getChildCount();
                    liveSalesActivity.registerVisibleLots();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i10) {
        int i11 = this.kind;
        Object obj = this.target;
        switch (i11) {
            case 0:
                // onScrolled can fire while the list is idle, for example after a layout pass that
                // moves items without a drag. Such calls refresh the visible lots; calls during a
                // drag or fling are skipped.
                if (recyclerView.getScrollState() == 0) {
                    UserAuctionBidsFragment lotFragment = (UserAuctionBidsFragment) obj;
                    lotFragment.lastVisiblePosition = lotFragment.lotListAdapter.layoutManager.findLastVisibleItemPosition();
                    lotFragment.visibleItemCount = lotFragment.lotListAdapter.layoutManager.getChildCount();
                    lotFragment.getVisibleLotIds();
                    return;
                }
                return;
            case 1:
                if (recyclerView.getScrollState() == 0) {
                    ((LotQueryFragment) obj).getVisibleLotsOnScroll();
                    return;
                }
                return;
            case 2:
                RetailProductsFragment retailProductsFragment = (RetailProductsFragment) obj;
                // No load starts while the fragment's loading flag is true, so repeated scroll
                // events during one request don't queue more loads.
                if (retailProductsFragment.loading) {
                    return;
                }
                int findFirstVisibleItemPosition = retailProductsFragment.layoutManager.findFirstVisibleItemPosition();
                // The end of the list is in view when first visible plus child count reaches the
                // item total. For example, first visible 40 with 10 children and 50 items gives 50
                // >= 50, which triggers a load.
                if (retailProductsFragment.layoutManager.getChildCount() + findFirstVisibleItemPosition >= retailProductsFragment.layoutManager.getItemCount()) {
                    // The loader's listener is cast to ConnectivityListener. Products load only
                    // when that listener exists and reports connected; otherwise the scroll is
                    // ignored.
                    ConnectivityListener connectivityListener = (ConnectivityListener) retailProductsFragment.productLoader.listener;
                    if (connectivityListener != null && connectivityListener.connected) {
                        retailProductsFragment.loadProducts();
                        return;
                    }
                    return;
                }
                return;
            case 3:
                if (recyclerView.getScrollState() == 0) {
                    LiveSalesActivity liveSalesActivity = (LiveSalesActivity) obj;
                    liveSalesActivity.lastVisiblePosition = liveSalesActivity.timelineController.layoutManager.findLastVisibleItemPosition();
                    liveSalesActivity.timelineController.layoutManager.getChildCount();
                    liveSalesActivity.registerVisibleLots();
                    return;
                }
                return;
            // Kinds 4 and above call loadNextPage on every scroll callback, with no position check
            // and no idle check.
            default:
                ((PaginationController) obj).loader.loadNextPage();
                return;
        }
    }

    /**
     * kind chooses the branch in both callbacks, and target must be of the type that branch casts
     * to.
     */
    public LotScrollListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
