/*
 * Handles taps on the product list's toolbar actions, one instance per action, with kind choosing
 * what happens: only kind 0 is treated as search, and every other kind opens the cart.
 */
package app.retail.products;

import android.view.View;

import app.webview.ShopEventListener;

/**
 * Click handler of the product list's toolbar: kind 0 the search button (the filters item hides
 * while searching), kind 1 the cart badge (the cart dialog opens).
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final RetailProductsFragment fragment;
    public final int kind;

    public MenuActionClickListener(RetailProductsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.filtersItem.setVisible(false);
                break;
            // The host activity must implement ShopEventListener, or this cast throws
            // ClassCastException.
            default:
                ((ShopEventListener) fragment.getActivity()).openCartDialog();
                break;
        }
    }
}
