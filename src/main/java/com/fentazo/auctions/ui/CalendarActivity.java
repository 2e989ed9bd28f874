/*
 * Calendar screen inside the menu drawer. It hosts an AuctionListFragment and reacts to its
 * callbacks. Selecting an auction opens its lots in AuctionLotsActivity. Calendar-only auctions
 * get an explanatory dialog instead. Past sales open in their own activity with an analytics event
 * and no transition animation.
 */
package com.fentazo.auctions.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;

public class CalendarActivity extends MenuDrawerActivity implements AuctionListListener {

    @Override
    public int getContentView() {
        return R.layout.activity_calendar;
    }

    @Override
    public MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerActivity.MenuDrawerOption.CALENDAR;
    }

    @Override
    public boolean shouldOverlayMenuDrawer() {
        return !getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_title_calendar);
        final FragmentManager fragmentManager = getSupportFragmentManager();

        // After recreation the restored fragment is reused instead of adding a second list.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {

            AuctionListFragment fragmentContainer = AuctionListFragment.newInstance(1);

            fragmentManager.beginTransaction()
                    .add(R.id.fragment, fragmentContainer)
                    .commit();
        }
    }

    @Override
    public void openUpcomingSale(AuctionSummaryEntry auction) {

        // Calendar-only auctions have no lots to open. A null listener on the neutral button just
        // dismisses the dialog, and the early return skips the intent.
        if(auction.isCalendarOnly()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.error_title_unknown)
                    .setMessage(getString(R.string.calendar_dialog_auction_calendar_only))
                    .setNeutralButton(R.string.btnOK, null)
                    .show();

            return;
        }

        Intent intent = new Intent(this, AuctionLotsActivity.class);
        intent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        startActivity(intent);
    }

    @Override
    public void openAuctionBids(AuctionSummaryEntry auction) {
        // Not implemented
    }

    @Override
    public void openPastSales() {
        // The event is logged before navigating, so it is recorded even though this screen stays
        // underneath.
        AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "PastSales", null);
        startActivity(new Intent(this, PastAuctionsActivity.class));
        // Zero resource ids turn off both the enter and exit animations for this transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void openAboutUs() {

    }

    @Override
    public void onAuctionSelected(AuctionSummaryEntry AuctionSummaryEntry) {
        // A tapped calendar entry opens its sale (or explains that it is calendar-only).
        openUpcomingSale(AuctionSummaryEntry);
    }

    @Override
    public void onItemsLoaded(ArrayList optimisticAuctions) {

    }

    public void onSelectionCleared() {

    }

}
