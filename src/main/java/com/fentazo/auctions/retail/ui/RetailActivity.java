/*
 * Hosts the retail shop screens inside the menu drawer activity. On first entry it builds a
 * GraphQL client for the shop and attaches it to the shared Shop, its cart and its connectivity
 * listener. It then shows a progress bar until an InitShop message arrives over EventBus. After
 * that, messages from fragments and dialogs drive navigation: each replacement in rootContainer is
 * pushed onto the back stack. EventBus registration follows onStart and onStop. showHomeFragment
 * is reached from several paths but adds the product list only when no fragment is present.
 */
package com.fentazo.auctions.retail.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.compose.material.t4_2;
import androidx.core.util.h_2;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import navigation.BackPressedNotifier;

import app.retail.cart.ShoppingCartFragment;

import app.cart.CartDialogFragment;

import com.fentazo.auctions.retail.shop.InitShopFailedMessage;
import com.fentazo.auctions.retail.shop.InitShopSuccessfulMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutFailedMessage;
import com.fentazo.auctions.retail.shop.cart.load_checkout_url.LoadCheckoutSuccessfulMessage;
import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart.BrowseRetailMessage;
import com.fentazo.auctions.retail.ui.dialogs.GoToCartMessage;
import com.fentazo.auctions.svc.node.ShopifyEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import common.Utils;

import connectivity.ConnectivityState;

import de.greenrobot.event.EventBus;

import cart.EmptyCartDialog;

import helpers.Outlines;

import listener.ConnectivityListener;

import loader.ProductDetailsLoader;

import logging.LoggingInterceptor;

import app.retail.products.RetailProductsFragment;

import store.Shop;

import watcher.ConnectivityWatcher;

import app.webview.RetailWebViewFragment;
import app.webview.ShopEventListener;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import storefront.AuthInterceptor;
import storefront.ClientConfig;
import storefront.FixedRetryPolicy;
import storefront.Preconditions;
import storefront.Task;

public class RetailActivity extends MenuDrawerActivity implements ShopEventListener {

  /**
   * Application-wide shop object; its initialized flag decides between showing the product list at
   * once and building the client and waiting for an init message.
   */
  public Shop            shop;
  /**
   * Application-wide notifier whose callback list is checked before the default back handling
   * runs.
   */
  public BackPressedNotifier backPressedNotifier;
  public ProgressBar     progressBar;

  //region Lifecycle

  @Override
  public MenuDrawerOption getSelectedMenuDrawerOption() {
    return MenuDrawerOption.RETAIL;
  }

  @Override
  public int getContentView() {
    return R.layout.activity_retail;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    shop = getBaseApplication().getShop();
    backPressedNotifier = getBaseApplication().getBackPressedNotifier();

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    progressBar = findViewById(R.id.loader);

    if (shop.initialized) {
      showHomeFragment();
    } else {
      // Registered here as well as in onStart so init messages posted before onStart are received;
      // EventBus rejects registering the same subscriber twice, hence the isRegistered check.
      if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this);
      }
      progressBar.setVisibility(View.VISIBLE);
      Context applicationContext = getApplicationContext();
      ShopifyEntry shopifyEntry = BaseApplication.getAppInstance().getUserController().shopifyEntry;
      // With no shop entry on the user controller nothing is built and the progress bar is left
      // showing.
      if (shopifyEntry != null) {
        // build the Storefront GraphQL client for the shop
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        loggingInterceptor.level = 2;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Read, write and connect timeouts are all 30 seconds.
        builder.readTimeout(30L, unit);
        builder.writeTimeout(30L, unit);
        builder.connectTimeout(30L, unit);
        File cacheDir = applicationContext.getCacheDir();
        File file = new File(cacheDir, "/http");
        // Responses are cached in an http folder under the app cache directory, capped at 10485760
        // bytes (10 × 1024 × 1024, 10 MiB).
        builder.cache(new Cache(file, 10485760L));
        ClientConfig config = new ClientConfig(applicationContext);
        OkHttpClient client = builder.build();
        Preconditions.checkNotNull(client, "httpClient == null");
        config.httpClient = client;
        String shopDomain = shopifyEntry.getShopDomain();
        Preconditions.checkNotBlank("shopDomain == null", shopDomain);
        config.shopDomain = shopDomain;
        String storefrontApiKey = shopifyEntry.getStorefrontApiKey();
        Preconditions.checkNotBlank("accessToken == null", storefrontApiKey);
        config.accessToken = storefrontApiKey;
        TimeUnit expireUnit = TimeUnit.MINUTES;
        Preconditions.checkNotNull(expireUnit, "expireTimeUnit == null");
        config.policy = new FixedRetryPolicy(3, expireUnit);
        if (config.endpointUrl == null) {
          Preconditions.checkNotBlank("shopDomain == null", config.shopDomain);
          String url = "https://" + config.shopDomain + "/api/graphql";
          HttpUrl endpointUrl = null;
          try {
            endpointUrl = HttpUrl.get(url);
          } catch (IllegalArgumentException ignored) {
          }
          config.endpointUrl = endpointUrl;
        }
        Preconditions.checkNotBlank("apiKey == null", config.accessToken);
        OkHttpClient httpClient = config.httpClient;
        if (httpClient == null) {
          TimeUnit millis = TimeUnit.MILLISECONDS;
          httpClient = new OkHttpClient.Builder()
              .connectTimeout(ClientConfig.DEFAULT_CONNECT_TIMEOUT_MS, millis)
              .readTimeout(ClientConfig.DEFAULT_READ_WRITE_TIMEOUT_MS, millis)
              .writeTimeout(ClientConfig.DEFAULT_READ_WRITE_TIMEOUT_MS, millis)
              .build();
        }
        String accessToken = config.accessToken;
        String applicationName = config.applicationName;
        // newBuilder copies the client built above, so the authorized client keeps its logging
        // interceptor, timeouts and cache and only gains the auth interceptor.
        OkHttpClient authorizedClient = httpClient.newBuilder()
            .addInterceptor(new AuthInterceptor(applicationName, accessToken))
            .build();
        t4_2 graphClient = new t4_2(config.endpointUrl, authorizedClient, config.policy);
        // The shop, its cart and the connectivity listener all receive this one client instance,
        // so they share one endpoint and one cache.
        shop.graphClient = graphClient;
        shop.cart.graphClient = graphClient;
        ConnectivityState connectivityState = shop.connectivityState;
        ConnectivityWatcher watcher = (ConnectivityWatcher) connectivityState.watcher;
        connectivityState.listener = new ConnectivityListener(graphClient, watcher);
        // Guarded so the shop is registered once even if the activity is created again before init
        // finishes.
        if (!EventBus.getDefault().isRegistered(shop)) {
          EventBus.getDefault().register(shop);
        }
        // Once wiring is done, a query built by Utils.buildQuery is sent through the loader's
        // client with the loader's callback attached.
        ProductDetailsLoader loader = new ProductDetailsLoader(shop.graphClient, 1);
        Task query = Utils.buildQuery(new h_2(17));
        loader.client.i(query).b(loader.callback);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    // Registration is tied to the visible lifecycle and undone in onStop. Events posted while
    // stopped are not delivered to this activity, so a shop that finished init meanwhile is
    // picked up here.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    if (shop.initialized && progressBar.getVisibility() == View.VISIBLE) {
      progressBar.setVisibility(View.GONE);
      showHomeFragment();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onBackPressed() {
    Iterator it = backPressedNotifier.callbacks.iterator();
    if (it.hasNext()) {
      Outlines.checkCallback(it.next());
      throw null;
    }
    // Reached only when the notifier holds no callbacks, leaving back to the superclass.
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      boolean handled = false;
      FragmentManager fragmentManager = getSupportFragmentManager();
      // The Up arrow acts as back only when replaceFragment has pushed something; at the root
      // product list it falls through to the superclass.
      if (fragmentManager.getBackStackEntryCount() != 0) {
        onBackPressed();
        handled = true;
      }
      if (handled) {
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  //endregion

  //region Event handlers

  public void onEventMainThread(InitShopFailedMessage event) {
    // The spinner is hidden and the error text is shown as a toast; no fragment is added, so
    // rootContainer stays empty.
    progressBar.setVisibility(View.GONE);
    Toast.makeText(this, (String) event.errorMessage, Toast.LENGTH_SHORT).show();
  }

  public void onEventMainThread(InitShopSuccessfulMessage event) {
    progressBar.setVisibility(View.GONE);
    // The empty-container check in showHomeFragment keeps this from adding a second list if
    // onStart already showed one.
    showHomeFragment();
  }

  public void onEventMainThread(GoToCartMessage msg) {
    ShoppingCartFragment cartFragment = new ShoppingCartFragment();
    replaceFragment(cartFragment);
  }

  public void onEventMainThread(BrowseRetailMessage msg) {
    // Skipping when the product list is already on screen avoids pushing a duplicate copy onto the
    // back stack.
    if (!(getSupportFragmentManager().findFragmentById(R.id.rootContainer)
                                     instanceof RetailProductsFragment)) {
      RetailProductsFragment retailProductsFragment = new RetailProductsFragment();
      replaceFragment(retailProductsFragment);
    }
  }

  public void onEventMainThread(LoadCheckoutSuccessfulMessage event) {
    // The checkout URL reaches the web view fragment as the "key_url" argument; since
    // replaceFragment pushes onto the back stack, back returns to the screen that started
    // checkout.
    String url = event.url;
    Bundle bundle = new Bundle();
    bundle.putString("key_url", url);
    RetailWebViewFragment fragment = new RetailWebViewFragment();
    fragment.setArguments(bundle);
    replaceFragment(fragment);
  }

  public void onEventMainThread(LoadCheckoutFailedMessage msg) {
    showInfoDialog((String) msg.errorMessage);
  }
  //endregion

  /**
   * open cart dialog
   */
  public void openCartDialog() {
    // Both dialogs are shown through the framework manager from getFragmentManager, not the
    // support manager that hosts the rootContainer fragments, and show adds no back stack entry.
    if (((List) shop.cart.k).isEmpty()) {
      EmptyCartDialog dialog = new EmptyCartDialog();
      dialog.show(getFragmentManager(), null);
    } else {
      CartDialogFragment cartDialog = new CartDialogFragment();
      cartDialog.show(getFragmentManager(), null);
    }
  }

  /**
   * The cart badge of the product details screen was tapped: the cart dialog opens.
   */
  public void onProductDetailsAction() {
    openCartDialog();
  }

  /**
   * add home fragment
   */
  public void showHomeFragment() {

    // onCreate, onStart and the init message can all call this; any existing fragment, including
    // one restored when the activity is recreated, ends it so no second list is added.
    if (!getSupportFragmentManager().getFragments()
                                    .isEmpty()) {
      return;
    }

    RetailProductsFragment retailProductsFragment = new RetailProductsFragment();
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction ft = fragmentManager.beginTransaction();
    ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left,
        R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    // Added without addToBackStack so the product list is the root and back from it is no fragment
    // pop.
    ft.add(R.id.rootContainer, retailProductsFragment, null);
    ft.commit();
  }

  /**
   * Replacing another fragment .
   */
  public void replaceFragment(final BaseFragment fragment) {
    FragmentManager mManager = getSupportFragmentManager();
    FragmentTransaction ft = mManager.beginTransaction();
    // Each replacement is pushed on the back stack so Up and back return to the previous fragment;
    // the last two animations play on that pop.
    ft.addToBackStack(null);
    ft.setCustomAnimations(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left,
        R.anim.anim_slide_in_left, R.anim.anim_slide_out_right);
    ft.replace(R.id.rootContainer, fragment, null);
    ft.commit();
  }
}
