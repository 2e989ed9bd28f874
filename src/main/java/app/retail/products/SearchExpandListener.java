/*
 * Keeps the filters item and the product list in step with the search action view: expanding hides
 * the filters, and collapsing shows them again and, only after a search was run, resets the list
 * to its unsearched state.
 */
package app.retail.products;

import android.view.MenuItem;

/**
 * Follows the product list's search box: while it is open the filters item is hidden, and when
 * it closes after a search the full list loads again.
 */
public final class SearchExpandListener implements MenuItem.OnActionExpandListener {
    public final RetailProductsFragment fragment;

    public SearchExpandListener(RetailProductsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        fragment.filtersItem.setVisible(false);
        // Returning true lets the action view expand; false would keep it shut.
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        fragment.filtersItem.setVisible(true);
        // A null searchTerm means no search ran, so a plain open and close keeps the products
        // already loaded.
        if (fragment.searchTerm != null) {
            fragment.searchTerm = null;
            fragment.products.clear();
            fragment.adapter.notifyDataSetChanged();
            fragment.productLoader.reset();
            fragment.noResultsContainer.setVisibility(android.view.View.INVISIBLE);
            fragment.loadProducts();
        }
        return true;
    }
}
