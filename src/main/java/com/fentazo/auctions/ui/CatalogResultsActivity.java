/*
 * Shows a tabbed pager of lot lists for a search term read from the intent extras. Each tab is a
 * LotQueryFragment whose URL is a base lots URL with the term added as the q parameter. onCreate
 * chooses the tabs: the given auction's lots when mAuction is set, otherwise watched or plain
 * upcoming and past lots according to searchIn. search() later changes the URL and term of every
 * existing tab in place. onDialogConfirmed queues a background job that saves the current
 * SavedSearchEntry. The search view's query listener is set in onCreateOptionsMenu.
 */
package com.fentazo.auctions.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.EmptyMarkerB2;
import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.material.tabs.TabLayout;

import app.adapter.KeyBuilder;
import jobs.SaveSearchJob;

/**
 * Results of a text search over lots: one page per scope searched (upcoming and past lots, the
 * watched ones, or one auction's lots), and saving the search.
 */
public class CatalogResultsActivity extends AuctionLotsActivity implements EmptyMarkerB2 {

    /**
     * Each key is built from the class name and a suffix, and the EXTRA_ constants below are the
     * same strings, so callers may use either set.
     */
    public static final String SEARCH_QUERY_KEY = KeyBuilder.join("CatalogResultsActivity", ".searchQuery");
    public static final String SEARCH_IN_KEY = KeyBuilder.join("CatalogResultsActivity", ".searchIn");
    public static final String SAVED_SEARCH_ENTRY_KEY = KeyBuilder.join("CatalogResultsActivity", ".savedSearchEntry");
    public static final String IS_SAVED_SEARCH_KEY = KeyBuilder.join("CatalogResultsActivity", ".isSavedSearch");
    public static final String EXTRA_SEARCH_QUERY = SEARCH_QUERY_KEY;
    public static final String EXTRA_SEARCH_IN = SEARCH_IN_KEY;
    public static final String EXTRA_SAVED_SEARCH_ENTRY = SAVED_SEARCH_ENTRY_KEY;
    public static final String EXTRA_IS_SAVED_SEARCH = IS_SAVED_SEARCH_KEY;

    /** Scopes: 0 upcoming lots, 2 watched past lots, 3 watched upcoming lots, 4 upcoming and past. */
    public static final int SEARCH_IN_UPCOMING = 0;
    public static final int SEARCH_IN_WATCHED_PAST = 2;
    public static final int SEARCH_IN_WATCHED_UPCOMING = 3;
    /**
     * Any searchIn other than 2, 3 and 4, including 1 or an unknown number, gets the same single
     * upcoming tab as 0, because onCreate's last branch handles it.
     */
    public static final int SEARCH_IN_ALL = 4;

    public String searchTerm;
    /**
     * Stays 0 when the intent has no extras.
     */
    public int searchIn = SEARCH_IN_UPCOMING;
    /**
     * Given to every page. It is built from the term when the caller passed none, and search()
     * replaces it.
     */
    public SavedSearchEntry savedSearchEntry;
    /**
     * True when the screen was opened for an already saved search. search() resets it to false
     * because the new term is not saved.
     */
    public boolean isSavedSearch;
    public CatalogLotsAdapter pagerAdapter;
    public ViewPager viewPager;

    @Override
    public int getContentView() {
        return R.layout.activity_catalog_results;
    }

    @Override
    public boolean useDataBinding(ViewGroup rootContainer) {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchTerm = extras.getString(SEARCH_QUERY_KEY);
            searchIn = extras.getInt(SEARCH_IN_KEY, SEARCH_IN_UPCOMING);
            savedSearchEntry = extras.getParcelable(SAVED_SEARCH_ENTRY_KEY);
            isSavedSearch = extras.getBoolean(IS_SAVED_SEARCH_KEY, false);
        }
        // A non-empty term with no entry passed gets an entry whose two fields are both the term,
        // so saving still works when the caller sent only a query.
        if (savedSearchEntry == null && !TextUtils.isEmpty(searchTerm)) {
            savedSearchEntry = new SavedSearchEntry(searchTerm, searchTerm);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title shows the term only when the build rules ask for it; otherwise the activity
        // keeps its default title.
        if (!TextUtils.isEmpty(searchTerm) && DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle()) {
            setTitle(getString(R.string.activity_title_search, searchTerm));
        }

        // The lists take the screen's mode as theirs (LotQueryFragment.onActivityCreated).
        lotQueryMode = LotQueryFragment.MODE_AUCTION_SEARCH_LOTS;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pagerAdapter = new CatalogLotsAdapter(getSupportFragmentManager());
        // A given auction overrides searchIn: only that auction's lot URL is searched, in a single
        // tab.
        if (mAuction != null) {
            addPage(mAuction.getTitle(), mAuction.getLotUrl(), LotQueryFragment.MODE_AUCTION_SEARCH_LOTS);
        } else if (searchIn == SEARCH_IN_WATCHED_UPCOMING) {
            addPage(getString(R.string.tab_upcoming_lots), watched(AuctionsApiURLs.getUpcomingLotsURL()), LotQueryFragment.MODE_AUCTION_SEARCH_LOTS);
        } else if (searchIn == SEARCH_IN_WATCHED_PAST) {
            addPage(getString(R.string.tab_past_lots), watched(AuctionsApiURLs.getPastLotsURL()), LotQueryFragment.MODE_AUCTION_SEARCH_PAST_LOTS);
        } else {
            addPage(getString(R.string.tab_upcoming_lots), AuctionsApiURLs.getUpcomingLotsURL(), LotQueryFragment.MODE_AUCTION_SEARCH_LOTS);
            if (searchIn == SEARCH_IN_ALL) {
                addPage(getString(R.string.tab_past_lots), AuctionsApiURLs.getPastLotsURL(), LotQueryFragment.MODE_AUCTION_SEARCH_PAST_LOTS);
            }
        }
        viewPager.setAdapter(pagerAdapter);
        TabLayout tabs = (TabLayout) findViewById(R.id.tabLayout);
        tabs.setupWithViewPager(viewPager);
        // The tab strip shows only with two or more pages. For example, searchIn 4 without an
        // auction gives two tabs and shows the strip, while every other case gives one tab and
        // hides it.
        tabs.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds the watched filter to a lots URL, so the watched scopes search only lots the user
     * watches.
     */
    private static String watched(String url) {
        return new AuctionsApiUrlParamBuilder(url).setWatched(BooleanQueryValue.ALWAYS_TRUE).build();
    }

    /**
     * A null term is sent as an empty q value rather than being left out.
     */
    private String searchUrl(String baseUrl, String term) {
        return new AuctionsApiUrlParamBuilder(baseUrl).addParameter("q", term == null ? "" : term).build();
    }

    private void addPage(String title, String baseUrl, int mode) {
        // The URL given to the fragment already carries the term. The fragment also gets the term
        // itself, the auction (which may be null) and the saved-search state.
        LotQueryFragment fragment = LotQueryFragment.createInstance(searchUrl(baseUrl, searchTerm), mode, searchTerm);
        fragment.setAuction(mAuction);
        fragment.setSavedSearchEntry(savedSearchEntry, isSavedSearch);
        pagerAdapter.addPage(title, fragment);
    }

    /**
     * Runs a new search for the term on every page.
     */
    public void search(String term) {
        searchTerm = term;
        savedSearchEntry = new SavedSearchEntry(term, term);
        isSavedSearch = false;
        // Existing pages are updated rather than rebuilt, so the tabs and their positions stay the
        // same.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            LotQueryFragment fragment = (LotQueryFragment) pagerAdapter.getItem(i);
            Bundle args = fragment.getArguments();
            // The base URL is read back from each fragment's arguments. A page with no arguments
            // or no URL is skipped.
            String baseUrl = args != null ? args.getString(LotQueryFragment.ARG_BASE_URL) : null;
            if (baseUrl == null) {
                continue;
            }
            fragment.setSavedSearchEntry(savedSearchEntry, false);
            // A fragment already added reloads through setBaseUrl. A fragment not yet added only
            // gets new arguments for its URL and term.
            if (fragment.isAdded()) {
                fragment.setBaseUrl(searchUrl(baseUrl, term), term, false);
            } else {
                args.putString(LotQueryFragment.ARG_BASE_URL, searchUrl(baseUrl, term));
                args.putString(LotQueryFragment.ARG_SEARCH_TERM, term);
            }
        }
    }

    /** The user confirmed saving the search. */
    public void onDialogConfirmed() {
        // An entry is made here when onCreate and search() left none, which happens when the
        // screen was opened with an empty term.
        if (savedSearchEntry == null) {
            savedSearchEntry = new SavedSearchEntry(searchTerm, searchTerm);
        }
        // The save is handed to the search controller's job manager to run in the background, so
        // no result reaches this screen here.
        BaseApplication.getAppInstance().getSearchController().jobManager
                .addJobInBackground(new SaveSearchJob(savedSearchEntry, 1));
    }

    @Override
    public LotQueryFragment getLotQueryFragment() {
        // The adapter decides which page's fragment counts as current. Before onCreate creates the
        // adapter, this returns null.
        return pagerAdapter != null ? pagerAdapter.getLotQueryFragment() : null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (presenter == null) {
            // Without an auction there is no presenter to fill the menu.
            getMenuInflater().inflate(R.menu.catalog_menu, menu);
            // The rate-us item of the inflated menu is hidden on this screen.
            menu.findItem(R.id.menu_rateus).setVisible(false);
        }
        boolean shown = super.onCreateOptionsMenu(menu);
        MenuItem searchItem = menu.findItem(R.id.menu_search);
        // This is set after super has run, so this kind-1 listener replaces any query listener the
        // super call put on the same view.
        if (mSearchView != null && searchItem != null) {
            mSearchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem, 1));
        }
        return shown;
    }
}
