/*
 * A default live-sales presenter whose main work is tab setup. It colours the sliding tab strip,
 * fills three tab titles, selects and attaches whichever of the two view pagers is showing, and
 * refreshes the lot count. All fields come from LiveSalesBasePresenter, and setMode and
 * setMenuItemVisibility do nothing here.
 */
package com.fentazo.auctions.util;

import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayoutHelper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Default presenter for {@link LiveSalesActivity}
 */

public class LiveSalesPresenterDefaultImpl extends LiveSalesBasePresenter {

    @Override
    public void setMode(final int mode) {
    }


    @Override
    public void setMenuItemVisibility(final Menu menu) {
        // No Impl
    }


    public void fillTabTitles() {
        // In all-lots mode the existing titles are kept unchanged.
        if (mIsAllLotsVisible) {
            return;
        }

        // Clearing first keeps the list at exactly three titles on repeated calls: current lot,
        // bid history and watched lots.
        mAdapter.titles.clear();
        mAdapter.titles.add(
                BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.activity_livesales_current_lot)));
        mAdapter.titles.add(
                liveSalesActivity.getString(R.string.activity_livesales_bidhistory));
        mAdapter.titles.add(BrandingController.transformToHybridText(liveSalesActivity.getString(R.string.activity_livesales_watchedlots)));
    }

    public void setupSlidingTabIndicator() {
        // The colour id is stored even when the tab layout is null, and only the colours need the
        // layout.
        mTabIndicatorColorId = R.color.toolbar_bidding_room_sliding_tab_selection_color;
        if (slidingTabLayout != null) {
            int textColor = ContextCompat.getColor(liveSalesActivity, R.color.toolbar_bidding_room_sliding_tab_text_color);
            int selectionColor = ContextCompat.getColor(liveSalesActivity, R.color.toolbar_bidding_room_sliding_tab_selection_color);
            FixedSlidingTabLayoutHelper.setSlidingLayoutColors(slidingTabLayout, textColor, selectionColor);
        }
    }

    @Override
    public void setupTabs() {
        setupSlidingTabIndicator();
        fillTabTitles();

        // The selection is taken from the pager that is attached just below, which keeps the
        // highlighted tab in step with that pager's current page.
        slidingTabLayout.setSelection((mIsAllLotsVisible ? mLotsViewPager : mViewPager).getCurrentItem());

        if (mIsAllLotsVisible) {
            mViewPager.setVisibility(View.GONE);
            mLotsViewPager.setVisibility(View.VISIBLE);
            slidingTabLayout.setViewPager(mLotsViewPager);
        } else {
            mViewPager.setVisibility(View.VISIBLE);
            mLotsViewPager.setVisibility(View.GONE);
            slidingTabLayout.setViewPager(mViewPager);
        }

        // Runs last, after the titles are filled and the pager is attached.
        updateLotCountOnTitle();
    }

    public LiveSalesPresenterDefaultImpl(final LiveSalesActivity liveSalesActivity,
            final AuctionSummaryEntry auctionEntry) {
        super(liveSalesActivity, auctionEntry);
    }
}
