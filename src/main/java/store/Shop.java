/*
 * Holds the retail session state and finishes shop setup by listening on the event bus for the
 * load result. The constructor builds the connectivity watcher first, then the state and product
 * pager that depend on it. A successful load builds the price formatter and marks the shop
 * initialized. Either outcome unregisters the shop and posts an init message that the retail
 * screen waits for.
 */
package store;

import androidx.appcompat.app.h_2;
import androidx.compose.material.t4_2;

import app.broadcast.UserController;
import app.pager.ProductPager;

import com.braintreepayments.api.models.d_2;
import com.fentazo.auctions.retail.shop.InitShopFailedMessage;
import com.fentazo.auctions.retail.shop.InitShopSuccessfulMessage;
import com.fentazo.auctions.retail.shop.load_shop.LoadShopFailedMessage;
import com.fentazo.auctions.retail.shop.load_shop.LoadShopSuccessfulMessage;

import connectivity.ConnectivityState;

import de.greenrobot.event.EventBus;

import storefront.ClientConfig;

import watcher.ConnectivityWatcher;

/**
 * The retail shop of the app's session: made once by the application with the user controller
 * (whose shop settings it serves) and shared by the retail screens, which set it up on first use.
 * It holds the storefront client, the cart, the product pager and the shop's price formatter.
 */
public class Shop {

    public final UserController userController;

    /** Set once the retail screen has built the shop's client and loaded the shop. */
    public boolean initialized;

    /** The storefront client; built by the retail screen from the user's shop settings. */
    public t4_2 graphClient;

    /** The settings the storefront client was built from. */
    public ClientConfig config;

    /**
     * Created with the shop and never replaced, so every screen shares this single cart.
     */
    public final h_2 cart = new h_2();
    public final ConnectivityState connectivityState;
    public final ConnectivityWatcher connectivityWatcher;
    public final ProductPager productPager;

    /** The shop's price formatter, made from its currency once the shop is loaded. */
    public d_2 priceFormatter;
    /** The same formatter as the list and cart adapters take it. */
    public d_2 paymentClient;

    public Shop(UserController userController) {
        this.userController = userController;
        // The watcher is made first because the state and the pager below both take it or its
        // network callback.
        this.connectivityWatcher = new ConnectivityWatcher(userController.context);
        this.connectivityState = new ConnectivityState(connectivityWatcher);
        // The pager receives this shop while the shop is still being built. At this point
        // priceFormatter and paymentClient are still null and initialized is false.
        this.productPager = new ProductPager(this, connectivityWatcher.networkCallback);
    }

    /** The shop's settings arrived: the shop is ready, and the retail screen is told so. */
    public void onEvent(LoadShopSuccessfulMessage message) {
        // The formatter is built from the currency code that the load message carries.
        priceFormatter = new d_2(message.currencyCode);
        // Both fields point to the same object, so replacing one later does not update the other.
        paymentClient = priceFormatter;
        // This flag is set only after the formatters exist, so a true value means they are
        // non-null.
        initialized = true;
        // After the unregister the shop handles only a single load result, so a later load needs
        // it registered again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new InitShopSuccessfulMessage());
    }

    /** The shop's settings could not be loaded: the retail screen shows the error. */
    public void onEvent(LoadShopFailedMessage message) {
        // On failure, initialized stays false and the formatters stay as they were, so a retry can
        // run the same path.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new InitShopFailedMessage(message.errorMessage));
    }
}
