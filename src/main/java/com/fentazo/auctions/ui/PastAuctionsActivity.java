/*
 * Hosts an AuctionListFragment of past auctions inside the menu-drawer shell. Tapping an auction
 * opens AuctionLotsActivity flagged as a past sale. A request for past sales only refreshes the
 * list already on screen.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.AuctionListListener;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Past auctions and their results; an auction opens its lots as past lots.
 */
public class PastAuctionsActivity extends MenuDrawerActivity implements AuctionListListener {

    @Override
    public int getContentView() {
        // Reuses the calendar layout, so the list goes into its R.id.fragment container.
        return R.layout.activity_calendar;
    }

    @Override
    public MenuDrawerActivity.MenuDrawerOption getSelectedMenuDrawerOption() {
        return MenuDrawerActivity.MenuDrawerOption.PAST_AUCTIONS;
    }

    @Override
    public boolean shouldOverlayMenuDrawer() {
        // The drawer overlays the content only when the resource says the sidebar is not static.
        return !getResources().getBoolean(R.bool.home_menu_static_sidebar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.activity_title_past_auctions);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the list, so a new one is
        // added only when the container is empty. This keeps two lists from stacking up.
        if (fragmentManager.findFragmentById(R.id.fragment) == null) {
            // Mode 2 lists past auctions.
            fragmentManager.beginTransaction()
                    .add(R.id.fragment, AuctionListFragment.newInstance(2))
                    .commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracks "PastAuctionsScreen" on every resume, so coming back from a lot counts as another
        // view.
        AnalyticsUtils.getInstance().trackView("PastAuctionsScreen");
    }

    @Override
    public void openUpcomingSale(AuctionSummaryEntry auction) {
        Intent intent = new Intent(this, AuctionLotsActivity.class);
        intent.putExtra(CatalogBaseActivity.ARG_AUCTION, auction);
        // The auction travels under ARG_AUCTION, and the "modePastAuctionKey" flag set to true
        // marks it as a past sale for the lots screen.
        intent.putExtra("modePastAuctionKey", true);
        startActivity(intent);
    }

    @Override
    public void openPastSales() {
        // This is the past sales screen already.
        AuctionListFragment fragment = (AuctionListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment != null) {
            fragment.refresh();
        }
    }
}
