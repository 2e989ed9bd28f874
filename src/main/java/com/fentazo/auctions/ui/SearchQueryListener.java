/*
 * One query listener shared by several screens, where kind selects the screen and the class the
 * activity is cast to: 0 is item review, 1 catalog results, 2 home, 3 user bids auctions, and any
 * other value watched lots. Only kind 0 reacts to text changes. On submit, every kind collapses
 * the menu item's action view. Kind 1 then searches in place; every other kind opens
 * CatalogResultsActivity with the query and a search-scope value specific to its screen. Each
 * callback returns false, so SearchView's default handling still runs.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    /**
     * Must match the activity's concrete class, because each branch casts to it and a mismatch
     * throws ClassCastException.
     */
    public final int kind;
    public final MenuItem menuItem;
    public final MenuDrawerActivity activity;

    public SearchQueryListener(MenuDrawerActivity menuDrawerActivity, MenuItem menuItem, int i) {
        this.kind = i;
        this.activity = menuDrawerActivity;
        this.menuItem = menuItem;
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        switch (this.kind) {
            case 0:
                ItemReviewBaseActivity itemReviewBaseActivity = (ItemReviewBaseActivity) this.activity;
                // Passes whether the search view is currently iconified, together with the new
                // text.
                itemReviewBaseActivity.onSearchViewQueryTextChange(itemReviewBaseActivity.mSearchView.isIconified(), str);
                return false;
            default:
                return false;
        }
    }

    @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        Intent intent;
        Context context2;
        Intent intent2;
        switch (this.kind) {
            case 0:
                this.menuItem.collapseActionView();
                ItemReviewBaseActivity itemReviewBaseActivity = (ItemReviewBaseActivity) this.activity;
                intent = new Intent(itemReviewBaseActivity, CatalogResultsActivity.class);
                // The activity's auction is sent along with the query under ARG_AUCTION.
                intent.putExtra(CatalogBaseActivity.ARG_AUCTION, itemReviewBaseActivity.getAuction());
                intent.putExtra(CatalogResultsActivity.SEARCH_QUERY_KEY, str);
                itemReviewBaseActivity.startActivity(intent);
                return false;
            case 1:
                this.menuItem.collapseActionView();
                CatalogResultsActivity catalogResultsActivity = (CatalogResultsActivity) this.activity;
                // The term is stored before the title check. The title changes only when the build
                // rule allows it and the term is non-empty. An empty submit keeps the old title
                // but still calls search with the empty string.
                catalogResultsActivity.searchTerm = str;
                if (DefaultBuildRules.getInstance().shouldShowSearchTermAsTitle() && !TextUtils.isEmpty(catalogResultsActivity.searchTerm)) {
                    catalogResultsActivity.setTitle(catalogResultsActivity.getString(R.string.activity_title_search, catalogResultsActivity.searchTerm));
                }
                catalogResultsActivity.search(str);
                return false;
            case 2:
                this.menuItem.collapseActionView();
                context2 = (HomeActivity) this.activity;
                intent2 = new Intent(context2, CatalogResultsActivity.class);
                intent2.putExtra(CatalogResultsActivity.SEARCH_QUERY_KEY, str);
                // The search scope differs by screen: 4 here, 0 for kind 3, and 3 or 2 for watched
                // lots.
                intent2.putExtra(CatalogResultsActivity.SEARCH_IN_KEY, 4);
                context2.startActivity(intent2);
                return false;
            case 3:
                this.menuItem.collapseActionView();
                context2 = (UserBidsAuctionsActivity) this.activity;
                intent2 = new Intent(context2, CatalogResultsActivity.class);
                intent2.putExtra(CatalogResultsActivity.SEARCH_QUERY_KEY, str);
                intent2.putExtra(CatalogResultsActivity.SEARCH_IN_KEY, 0);
                context2.startActivity(intent2);
                return false;
            default:
                this.menuItem.collapseActionView();
                WatchedLotsActivity watchedLotsActivity = (WatchedLotsActivity) this.activity;
                intent = new Intent(watchedLotsActivity, CatalogResultsActivity.class);
                intent.putExtra(CatalogResultsActivity.SEARCH_QUERY_KEY, str);
                // The scope depends on the activity's lastPosition: 0 gives 3, and any other value
                // gives 2.
                if (watchedLotsActivity.lastPosition == 0) {
                    intent.putExtra(CatalogResultsActivity.SEARCH_IN_KEY, 3);
                } else {
                    intent.putExtra(CatalogResultsActivity.SEARCH_IN_KEY, 2);
                }
                watchedLotsActivity.startActivity(intent);
                return false;
        }
    }
}
