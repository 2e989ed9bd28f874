/*
 * Contract the retail fragments cast their host activity to, for navigation and for the cart.
 */
package app.webview;

import com.fentazo.auctions.util.BaseFragment;

/**
 * The host of the retail screens: it shows the shop's fragments and its cart dialog.
 */
public interface ShopEventListener {
    void replaceFragment(BaseFragment fragment);

    void openCartDialog();
}
