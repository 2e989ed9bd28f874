/*
 * Holds the activity and the auction a catalogue screen shows, and works through the activity's
 * lot list fragment, which each call looks up again. Because that fragment, its pagination helper
 * and its adapter can each be null, every step checks the chain and does nothing, or returns null
 * or false, when a link is missing. Subclasses supply the pager and its adapter. The time-left
 * subtitle is built from two pieces of state, visibility and text, and is applied again whenever
 * either changes. Menu, search and details pane methods act on items and views found by id and
 * skip any that the layout lacks.
 */
package com.fentazo.auctions.util;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.LotQueryFragment;
import com.fentazo.auctions.adapter.CatalogLotsAdapter;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.lots.LotAdapterBase;

/**
 * Screen logic of an auction's lot catalogue shared by its layouts: the lot list, the auction
 * details header, the time-left label, the options menu and sorting.
 */
public abstract class AuctionLotsActivityBasePresenter {

    /** Told when the pager creates the page that lists the lots. */
    public interface PagerFragmentInstantiateCallback {
        void onLotQueryFragmentInstantiated(LotQueryFragment lotFragment);
    }

    public final AuctionLotsActivity activity;
    public final AuctionSummaryEntry auction;

    public AuctionLotsActivityBasePresenter(AuctionLotsActivity activity, AuctionSummaryEntry auction) {
        this.activity = activity;
        this.auction = auction;
    }

    /** The pager of the screen, or null when the lots are shown without one. */
    public abstract ViewPager getViewPager();

    /** The adapter of the pager, or null when there is no pager. */
    public abstract CatalogLotsAdapter getAdapter();

    /** Lot list URL of the auction, in lot number order. */
    public String getLotsUrl() {
        // The auction's own lot URL is preferred; only without one is a URL built from the
        // auction's id.
        String url = auction.getLotUrl();
        if (url == null) {
            url = com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs.getAuctionLotsUrl(auction.getId());
        }
        // Either URL gets ascending lot number order added, so the list arrives in catalogue
        // order.
        return new com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder(url)
                .orderBy(com.fentazo.auctions.svc.OrderByField.LOT_NUMBER, com.fentazo.auctions.svc.OrderValue.ASC)
                .build();
    }

    /** A new lot list of the auction's lots. */
    public LotQueryFragment createLotQueryFragment() {
        // A negative lotQueryMode on the activity means no mode was chosen, so the auction lots
        // mode is used.
        LotQueryFragment fragment = LotQueryFragment.createInstance(getLotsUrl(),
                activity.lotQueryMode >= 0 ? activity.lotQueryMode : LotQueryFragment.MODE_AUCTION_LOTS);
        fragment.setAuction(auction);
        return fragment;
    }

    public LotAdapterBase getLotAdapter() {
        LotQueryFragment fragment = activity.getLotQueryFragment();
        // Any missing link from fragment to adapter gives null rather than an exception.
        if (fragment == null || fragment.smartPaginationHelper == null
                || fragment.smartPaginationHelper.adapter == null) {
            return null;
        }
        return fragment.smartPaginationHelper.adapter.lotAdapter;
    }

    public void updateItem(int position, AuctionLotSummaryEntry entry) {
        LotQueryFragment fragment = activity.getLotQueryFragment();
        if (fragment != null) {
            // Without a lot list fragment the update is dropped; position is passed on unchanged.
            fragment.updateItem(position, entry);
        }
    }

    public void removeItemIfNeeded(int position) {
        LotQueryFragment fragment = activity.getLotQueryFragment();
        if (fragment != null) {
            fragment.removeItemIfNeeded(position);
        }
    }

    /** The auction's time left is shown as the action bar's subtitle. */
    public boolean timeLeftVisible;
    /**
     * Kept while hidden, so showing the label again brings back the last text set.
     */
    private CharSequence timeLeftText;

    public void showTimeLeftView() {
        timeLeftVisible = true;
        applyTimeLeft();
    }

    public void hideTimeLeftView() {
        timeLeftVisible = false;
        applyTimeLeft();
    }

    public void showTimeStartView() {
        // The start time uses the same subtitle slot as the time left.
        showTimeLeftView();
    }

    /** Text of the time-left label, set by the countdown each second. */
    public void setTimeLeftText(CharSequence text) {
        timeLeftText = text;
        applyTimeLeft();
    }

    private void applyTimeLeft() {
        if (activity.getSupportActionBar() != null) {
            // Hiding clears the subtitle but keeps timeLeftText; a screen without an action bar is
            // skipped.
            activity.getSupportActionBar().setSubtitle(timeLeftVisible ? timeLeftText : null);
        }
    }

    public boolean createCatalogOptionsMenu(Menu menu) {
        activity.getMenuInflater().inflate(R.menu.catalog_menu, menu);
        MenuItem search = menu.findItem(R.id.menu_search);
        if (search != null) {
            // Search shows only when the build uses global search, while rate-us is always hidden
            // here.
            search.setVisible(DefaultBuildRules.getInstance().isUsingGlobalSearch());
        }
        MenuItem rateUs = menu.findItem(R.id.menu_rateus);
        if (rateUs != null) {
            rateUs.setVisible(false);
        }
        // updateMenuItems reads activity.optionsMenu rather than menu, so it acts only once the
        // activity has stored a menu.
        updateMenuItems(activity.searchFilters);
        return true;
    }

    /** The filter item shows once the list holds lots to filter. */
    public void updateMenuItems(SearchFilterParameters searchFilters) {
        if (activity.optionsMenu == null) {
            return;
        }
        MenuItem filters = activity.optionsMenu.findItem(R.id.menu_filters);
        LotQueryFragment fragment = activity.getLotQueryFragment();
        if (filters != null) {
            // Hidden when there is no fragment or pagination helper, or when the fragment holds no
            // lots; searchFilters is not read here.
            filters.setVisible(fragment != null && fragment.smartPaginationHelper != null
                    && !fragment.getLots().isEmpty());
        }
    }

    /** A sort order was picked from the filter menu: the list is loaded again in that order. */
    public void updateSortingResult(SearchFilterParameters searchFilters) {
        // Stored on the activity first, so the new filters are in place when
        // onSearchFiltersApplied runs.
        activity.searchFilters = searchFilters;
        activity.onSearchFiltersApplied(searchFilters);
    }

    /** The "Live now" badge shows for an auction with a live sale; a tap joins it (the activity's onClick). */
    public void showLiveNowBadge() {
        View badge = activity.findViewById(R.id.live_now_clickable_badge);
        if (badge != null) {
            // Visible only when the auction has a real-time server URL; the click listener is set
            // either way.
            badge.setVisibility(auction.getRealtimeServerUrl() != null ? View.VISIBLE : View.GONE);
            badge.setOnClickListener(activity::onClick);
        }
    }

    /** The share bar is shown only when the auction has a lot page to share. */
    public void hideShareActionBarIfNeeded() {
        View sharing = activity.findViewById(R.id.containerSharing);
        // This only ever hides the bar; it never makes it visible again when the URL is present.
        if (sharing != null && android.text.TextUtils.isEmpty(auction.getLotsExternalUrl())) {
            sharing.setVisibility(View.GONE);
        }
    }

    /** Returns true when the presenter showed the lot itself. */
    public boolean onItemSelected(AuctionLotSummaryEntry lot) {
        // The base answer is always false, so the caller shows the lot.
        return false;
    }

    public void initHeaderFragmentManager() {
        LotAdapterBase adapter = getLotAdapter();
        LotQueryFragment fragment = activity.getLotQueryFragment();
        // Set at most once: only when the adapter has no manager yet and the fragment is added,
        // since an unattached fragment has no child fragment manager to give.
        if (adapter != null && adapter.fragmentManager == null && fragment != null && fragment.isAdded()) {
            adapter.fragmentManager = fragment.getChildFragmentManager();
        }
    }

    public void reattachDetailsFragment() {
        // Here reattaching the details fragment is the same as refreshing it.
        refreshClassicAuctionDetailsFragment();
    }

    public void refreshClassicAuctionDetailsFragment() {
        LotAdapterBase adapter = getLotAdapter();
        // A details fragment that is not added is left alone.
        if (adapter != null && adapter.auctionInfoFragment != null && adapter.auctionInfoFragment.isAdded()) {
            adapter.auctionInfoFragment.refresh();
        }
    }

    public boolean isDetailsFragmentVisible() {
        LotAdapterBase adapter = getLotAdapter();
        // isVisible is true only when the fragment is added, not hidden and its view is shown.
        return adapter != null && adapter.auctionInfoFragment != null && adapter.auctionInfoFragment.isVisible();
    }

    public void showDetailsPane() {
        View pane = activity.findViewById(R.id.fragmentLotDetails);
        // Only some layouts have the details pane; in others these pane methods do nothing and
        // isDetailsPaneVisible returns false.
        if (pane != null) {
            pane.setVisibility(View.VISIBLE);
        }
    }

    public void hideDetailsPane() {
        View pane = activity.findViewById(R.id.fragmentLotDetails);
        if (pane != null) {
            pane.setVisibility(View.GONE);
        }
    }

    public boolean isDetailsPaneVisible() {
        View pane = activity.findViewById(R.id.fragmentLotDetails);
        return pane != null && pane.getVisibility() == View.VISIBLE;
    }

    public void onSearchClick() {
        // Through trackEvent the action "ActionBar" becomes the event name; the null value leaves
        // VALUE out.
        AnalyticsUtils.getInstance().trackEvent("UI", "ActionBar", "Search", null);
    }

    public void onSearchViewClose() {
        // Closing the search drops the jump-to-lot popup and rebuilds the menu.
        activity.hideJumpToLopPopup();
        activity.invalidateOptionsMenu();
    }

    /** A lot number typed into the search offers to jump to that lot. */
    public void onSearchViewQueryTextChange(boolean isIconified, String newText) {
        // An iconified search view is collapsed, so the menu is rebuilt; while it is open, each
        // change of text updates the popup.
        if (isIconified) {
            activity.invalidateOptionsMenu();
        } else {
            activity.updateJumpToLotPopupText(newText);
        }
    }
}
