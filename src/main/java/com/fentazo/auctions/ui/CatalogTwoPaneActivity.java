/*
 * Shows one lot list from a URL and mode passed in the intent, placed in the list pane by a
 * fragment transaction, and tracks a screen view on every resume. The details pane beside the list
 * becomes visible only when the multi-pane resource flag is true, and showing it rebuilds the
 * options menu. A watch change from the pane is applied to the list row last selected.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.fentazo.auctions.LotItemReviewFragment;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.adapter.KeyBuilder;

/**
 * Catalogue of lots from a lot query URL given by the caller (a category, watched lots), with a
 * lot details pane beside the list on wide screens.
 */
public class CatalogTwoPaneActivity extends CatalogBaseActivity {

    public static final String TITLE_KEY = KeyBuilder.join("CatalogTwoPaneActivity", ".title");
    public static final String LOTS_MODE_KEY = KeyBuilder.join("CatalogTwoPaneActivity", ".lotsMode");
    public static final String LOTS_TYPE_KEY = KeyBuilder.join("CatalogTwoPaneActivity", ".lotsType");
    public static final String LOTS_URL_KEY = KeyBuilder.join("CatalogTwoPaneActivity", ".lotsUrl");

    /** Lot query mode of the list (LotQueryFragment.MODE_*). */
    public int lotsMode = LotQueryFragment.MODE_AUCTION_LOTS;
    /** What the lots are: 2 for the lots of a category. */
    public int lotsType;
    /**
     * Without this URL no list is added.
     */
    public String lotsUrl;

    @Override
    public int getContentView() {
        return R.layout.activity_catalog_two_pane;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            lotsMode = extras.getInt(LOTS_MODE_KEY, LotQueryFragment.MODE_AUCTION_LOTS);
            // A missing type defaults to 0, which is tracked as a catalogue screen rather than a
            // category screen.
            lotsType = extras.getInt(LOTS_TYPE_KEY, 0);
            lotsUrl = extras.getString(LOTS_URL_KEY);
            String title = extras.getString(TITLE_KEY);
            if (title != null) {
                setTitle(title);
            }
        }
        ActionBar actionBar = getSupportActionBar();
        // The up arrow shows only when the screen was not opened from a drawer menu option.
        if (actionBar != null && getSelectedMenuDrawerOption() == null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The list is added only on first creation. After recreation the fragment manager restores
        // the existing list, so it is not replaced here.
        if (savedInstanceState == null) {
            addLotQueryFragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        trackPastAuctionScreen();
    }

    /**
     * Puts the lot list for lotsUrl in the list pane.
     */
    public void addLotQueryFragment() {
        // With no URL the list pane stays empty.
        if (lotsUrl == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentLotQuery, LotQueryFragment.createInstance(lotsUrl, lotsMode))
                .commit();
    }

    public void trackPastAuctionScreen() {
        // Type 2 is tracked as a category screen; every other type is tracked as a catalogue
        // screen.
        AnalyticsUtils.getInstance().trackView(lotsType == 2 ? "CategoryLotsScreen" : "CatalogLotsScreen");
    }

    /** Called after the details pane came on screen. */
    public void onDetailsPaneShown() {
        invalidateOptionsMenu();
    }

    @Override
    public LotItemReviewFragment getLotItemReviewFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentLotDetails);
        return fragment instanceof LotItemReviewFragment ? (LotItemReviewFragment) fragment : null;
    }

    @Override
    public void onWatchLot(AuctionLotSummaryEntry lot, boolean isWatched) {
        // The change is applied to the row at mLastItemSelectedPos, the row the user last selected
        // in the list.
        updateLotWatchStatus(isWatched, lot, mLastItemSelectedPos);
    }

    @Override
    public boolean createCatalogOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.catalog_menu, menu);
        return true;
    }

    @Override
    public void hideDetailsPane() {
        View pane = findViewById(R.id.fragmentLotDetails);
        if (pane != null) {
            pane.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDetailsPane() {
        View pane = findViewById(R.id.fragmentLotDetails);
        // On a one-pane layout the pane is never made visible here, and the menu is not rebuilt.
        if (pane != null && isMultiPane()) {
            pane.setVisibility(View.VISIBLE);
            onDetailsPaneShown();
        }
    }

    @Override
    public boolean isDetailsPaneVisible() {
        View pane = findViewById(R.id.fragmentLotDetails);
        // A missing pane view counts as hidden.
        return pane != null && pane.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isMultiPane() {
        // Read from resources, so the answer follows the resource qualifiers of the current
        // configuration.
        return getResources().getBoolean(R.bool.auction_lots_details_multi_pane);
    }
}
