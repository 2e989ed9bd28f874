/*
 * Drives the app through its shop, its information pages, push messages and sharing, and checks
 * each screen against what the two servers answer directly. One StorefrontStandIn and one
 * AuctionServerStandIn are started once per class. The storefront starts first because the auction
 * server is built with it, and the JVM trust store must name the storefront's store before any
 * HTTPS call. Each test points the build rules at the auction server and ends the app process
 * afterwards. Helpers ask the storefront over GraphQL and the auction server over HTTP for the
 * expected titles, prices and stock, and wait on the app through AppHost.runUntil.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.AbsListView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.broadcast.FcmMessagingService;

import app.broadcast.FcmRegistrar;

import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.Installation;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import org.conscrypt.OpenSSLProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;
import standin.keystore.AndroidKeyStoreStandIn;
import standin.server.StorefrontStandIn;

/** The shop, the information pages, push registration and sharing, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ShopWebJobsTest {

    /**
     * Started once in startServers and shared by every test and helper; sShop supplies the domain
     * and access token for the GraphQL and checkout checks.
     */
    private static AuctionServerStandIn sServer;
    private static StorefrontStandIn sShop;

    @BeforeClass
    public static void startServers() throws Exception {
        // Ends any app process left by a test class that ran earlier in the same JVM, so the first
        // test here also starts from the launcher.
        AppHost.endProcess();
        // Must come before the storefront starts, since the storefront sets up its TLS under
        // whichever providers are installed at that moment.
        conscryptFirst();
        AndroidKeyStoreStandIn.install();
        sShop = new StorefrontStandIn().start();
        System.setProperty("javax.net.ssl.trustStore", sShop.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", StorefrontStandIn.TRUST_STORE_PASSWORD);
        // withShop(sShop) ties the auction server to this storefront, which is why the storefront
        // is started first.
        sServer = new AuctionServerStandIn().withShop(sShop).start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        sServer.shutdown();
        sShop.shutdown();
        // Cleared so that later test classes in the same JVM do not inherit this trust store.
        System.clearProperty("javax.net.ssl.trustStore");
        System.clearProperty("javax.net.ssl.trustStorePassword");
    }

    @After
    public void endProcess() {
        // Runs after every test, so the next test starts the app again from its launcher.
        AppHost.endProcess();
    }

    @Before
    public void pointAtServer() {
        // Set before every test, after the previous test's process has ended.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
    }

    @Test
    public void shopMenuItemListsTheStorefrontsProductsAndSearchesThem() throws Exception {
        Activity retail = shop();
        // The cart action, whose icon is a placeholder, shows its word.
        assertTrue(AppHost.visibleText(retail).contains(retail.getString(R.string.retail_cart_action)));

        // The search view is taken before the item expands; setQuery with true submits the text,
        // as pressing search would.
        SearchView search = (SearchView) toolbarMenu(retail).findItem(R.id.menu_retail_search).getActionView();
        toolbarMenu(retail).findItem(R.id.menu_retail_search).expandActionView();
        search.setQuery("wooden", true);
        // The expected matches come from the storefront itself. Both lists must be non-empty:
        // otherwise an unfiltered shop list could equal found, and the wait below would prove
        // nothing.
        List<String> found = productTitles("wooden");
        List<String> others = productTitles(null);
        others.removeAll(found);
        assertTrue(!found.isEmpty() && !others.isEmpty());
        // Exact, ordered equality, so the list must hold only the matches, in the storefront's
        // order.
        assertTrue(AppHost.runUntil(() -> shownProducts(retail).equals(found), 10000));

        // A search that the storefront matches with nothing shows the no-results view.
        assertTrue(productTitles("harpsichord").isEmpty());
        search.setQuery("harpsichord", true);
        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.container_no_results).isShown(), 10000));
        assertTrue(AppHost.visibleText(retail).contains(retail.getString(R.string.retail_no_products)));
        // Checks that the adapter is empty, not just covered by the no-results view.
        assertEquals(0, ((RecyclerView) retail.findViewById(R.id.retail_list)).getAdapter().getItemCount());
    }

    @Test
    public void productOpensWithItsDetailsAndIsAddedToTheCart() throws Exception {
        Activity retail = shop();
        // A product without a description shows no Description heading.
        openProduct(retail, "Gift voucher");
        assertFalse(retail.findViewById(R.id.retail_details_description_header).isShown());
        // Back returns from the details to the list inside the same activity; the list must show
        // again before another row can be tapped.
        retail.onBackPressed();
        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.retail_list) != null
                && retail.findViewById(R.id.retail_list).isShown(), 5000));
        openProduct(retail, "Umbrella");
        // Its picture shows in the pager, and its description under its heading.
        ViewGroup pager = retail.findViewById(R.id.view_pager_images);
        // Height and children are checked together, because a pager that is attached but not yet
        // measured can have children and still have height 0.
        assertTrue(AppHost.runUntil(() -> pager.getHeight() > 0 && pager.getChildCount() > 0, 8000));
        assertTrue(AppHost.visibleText(retail).contains(retail.getString(R.string.retail_details_description_header)));
        String price = ((TextView) retail.findViewById(R.id.retail_details_price)).getText().toString();
        // Checked with contains, because the shown text may wrap the storefront's bare amount in
        // formatting.
        assertTrue(price, price.contains(product("Umbrella").get("price").getAsString()));
        // A null title means the details screen is already open, so addToCart only taps Add.
        addToCart(retail, null);

        AlertDialog added = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(added.isShowing());
        assertEquals(retail.getString(R.string.item_added_to_cart),
                ((TextView) added.findViewById(android.R.id.message)).getText().toString());
        View badge = toolbarMenu(retail).findItem(R.id.menu_shopping_cart).getActionView();
        // Exactly one unit was added, so the cart badge reads 1.
        assertEquals("1", ((TextView) badge.findViewById(R.id.shoppingCartBadge)).getText().toString());
    }

    @Test
    public void storeStockLimitsWhatTheCartTakes() throws Exception {
        Activity retail = shop();
        // A product the storefront has sold out of cannot be added.
        assertEquals(0, product("Tote bag").get("quantityAvailable").getAsInt());
        openProduct(retail, "Tote bag");
        Button add = retail.findViewById(R.id.buttonDetailsAddToCart);
        assertTrue(!add.isEnabled() && add.getText().toString().equals(retail.getString(R.string.unavailable)));

        // Once the cart holds all the stock, the product cannot be added again.
        retail.onBackPressed();
        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.retail_list) != null
                && retail.findViewById(R.id.retail_list).isShown(), 5000));
        int stock = product("Print of lot 1").get("quantityAvailable").getAsInt();
        openProduct(retail, "Print of lot 1");
        Spinner quantity = retail.findViewById(R.id.spinner_details_quantity);
        // The quantity spinner has one entry per available unit. Selecting index stock - 1 takes
        // the last entry: with stock 3, index 2 picks all 3.
        assertEquals(stock, quantity.getAdapter().getCount());
        quantity.setSelection(stock - 1);
        Button addAll = retail.findViewById(R.id.buttonDetailsAddToCart);
        addAll.performClick();
        // Once the cart holds the whole stock, the button disables itself; the wait covers the add
        // finishing.
        assertTrue(AppHost.runUntil(() -> !addAll.isEnabled(), 3000));
        assertEquals(retail.getString(R.string.already_in_cart), addAll.getText().toString());
    }

    @Test
    public void cartIsReviewedAndCheckedOutOnTheStorefrontsWebCheckout() throws Exception {
        Activity retail = shop();
        addToCart(retail, "Gavel");
        // The added-to-cart dialog is dismissed so that the next latest dialog can be the cart's.
        ShadowDialog.getLatestDialog().dismiss();

        toolbarMenu(retail).findItem(R.id.menu_shopping_cart).getActionView().performClick();
        // Waits for the cart dialog itself, known by its list view, because getLatestDialog may
        // still return the earlier dialog.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cart_list) != null, 5000));
        AlertDialog cartDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button leads to the cart review, which shows the Proceed button.
        cartDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.button_proceed) != null
                && retail.findViewById(R.id.button_proceed).isShown(), 5000));
        String price = product("Gavel").get("price").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(retail).contains("Gavel"), 3000));
        String total = ((TextView) retail.findViewById(R.id.total_value)).getText().toString();
        assertTrue(total, total.contains(price));
        // The row shows its quantity, and its picture leaves the total and Checkout in the window.
        assertTrue(AppHost.visibleText(retail).contains(retail.getString(R.string.cart_quantity, 1)));
        // The row's picture must load first, because its arrival can change the row's height.
        assertTrue(AppHost.runUntil(() -> ((ImageView) retail.findViewById(R.id.imgProduct)).getDrawable() != null, 5000));
        // A condition that is never true runs the app for 200 ms so layout settles; the false
        // result is ignored on purpose.
        AppHost.runUntil(() -> false, 200);
        // getGlobalVisibleRect is true only if part of Proceed lies inside the window.
        assertTrue(retail.findViewById(R.id.button_proceed).getGlobalVisibleRect(new android.graphics.Rect()));

        retail.findViewById(R.id.button_proceed).performClick();
        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.web_view) != null
                && shadowOf((WebView) retail.findViewById(R.id.web_view)).getLastLoadedUrl() != null, 10000));
        String checkoutUrl = shadowOf((WebView) retail.findViewById(R.id.web_view)).getLastLoadedUrl();
        // Checkout happens on the storefront's own web checkout, not on the auction server.
        assertTrue(checkoutUrl, checkoutUrl.startsWith("https://" + sShop.domain() + "/checkouts/"));
        // The checkout page is fetched directly from the storefront to confirm it holds exactly
        // one Gavel.
        String page = get(checkoutUrl);
        assertTrue(page, page.contains("1 x Gavel"));
    }

    @Test
    public void informationPagesOpenFromTheMenuWithTheServersPages() throws Exception {
        // get(2) takes the third screen reached from the launcher as home, as signedInHome does.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        // Parallel arrays: menu item i must open the server page pages[i].
        int[] items = {R.id.lblTerms, R.id.lblHelp, R.id.lblAboutUs};
        String[] pages = {"terms", "how-bidding-works", "about-us"};
        for (int i = 0; i < items.length; i++) {
            Activity screen = openFromMenu(home, items[i]);
            assertTrue(screen instanceof WebViewActivity);
            assertTrue(AppHost.runUntil(() -> screen.findViewById(R.id.webView) != null
                    && shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl() != null, 5000));
            String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
            // The app joins the server URL and the page path with nothing between them and appends
            // the platform query. For example, terms loads sServer.url() +
            // "terms?platform=android".
            assertEquals(sServer.url() + pages[i] + "?platform=android", url);
            // Fetched again here to confirm the server really serves HTML at that URL.
            try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals(200, page.code());
                assertTrue(page.header("Content-Type").startsWith("text/html"));
            }
        }
    }

    @Test
    public void pushTokenIsRegisteredWithTheServerAndMessagesReachTheUser() throws Exception {
        Activity home = signedInHome();
        // nanoTime makes the token unique, so the device matched below belongs to this run and not
        // to one registered earlier on the same server.
        String token = "push-token-" + System.nanoTime();
        // Firebase is outside: it hands the app's messaging service a new device token, and messages.
        android.content.pm.ResolveInfo declared = RuntimeEnvironment.getApplication().getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0);
        // Confirms the manifest routes MESSAGING_EVENT to this service, so calling it directly
        // follows the same path Firebase would use.
        assertEquals(FcmMessagingService.class.getName(), declared.serviceInfo.name);
        FcmMessagingService service = Robolectric.setupService(FcmMessagingService.class);
        // Registration with the server happens after this call and not synchronously, hence the
        // wait on key_device_registered.
        service.onNewToken(token);

        FcmRegistrar registrar = BaseApplication.getAppInstance().getFcmController();
        assertTrue(AppHost.runUntil(() -> registrar.prefs.getBool("key_device_registered"), 5000));
        JsonObject device = null;
        // Keeps the last of the seed user's devices on the server whose token matches; it stays
        // null if none does.
        for (JsonObject d : sServer.devicesOf("bidder@example.com")) {
            device = token.equals(d.get("token").getAsString()) ? d : device;
        }
        assertNotNull(device);
        // The server must have stored the app's installation id together with the token.
        assertEquals(Installation.id(RuntimeEnvironment.getApplication()), device.get("installation_id").getAsString());

        // A message while home is in front: its text in the app's dialog.
        service.onMessageReceived(new RemoteMessage.Builder("app@standin").addData("message", "Lot 3 closes soon").build());
        // With home in front, the message's data text must appear as the text of the latest alert
        // dialog.
        assertTrue(AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Lot 3 closes soon".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 5000));
        // In the background: a notification, whose tap opens the launcher and then the auction it names.
        AppHost.stop(java.util.Collections.singletonList(home));
        // A condition that is never true runs the app for one second so that stopping home takes
        // effect before the next message.
        AppHost.runUntil(() -> false, 1000);
        // The first auction listed on home is the one the notification names through
        // affected_row_id.
        String auctionId = ((com.fentazo.auctions.svc.node.AuctionSummaryEntry) AppHost.firstList(home).getItemAtPosition(0)).getId();
        service.onMessageReceived(new RemoteMessage.Builder("app@standin").addData("message", "A sale you watch opens")
                .addData("event_type", "watched_artist").addData("affected_row_id", auctionId).build());
        // With home stopped, the message must be posted as a notification; get(0) takes the first
        // one posted.
        android.app.Notification notice = shadowOf(RuntimeEnvironment.getApplication().getSystemService(
                android.app.NotificationManager.class)).getAllNotifications().get(0);
        // Follows the notification's intent by hand. Each started screen may start another,
        // beginning with the launcher, until an intent for AuctionLotsActivity appears. The 8000
        // wait bounds each step.
        Intent next = shadowOf(notice.contentIntent).getSavedIntent();
        while (next != null && !next.getComponent().getClassName().equals(AuctionLotsActivity.class.getName())) {
            AppHost.start(next);
            Intent[] started = new Intent[1];
            AppHost.runUntil(() -> (started[0] = AppHost.nextStartedActivity()) != null, 8000);
            next = started[0];
        }
        // The final intent carries the auction from the notification as its ARG_AUCTION extra.
        assertEquals(auctionId, ((com.fentazo.auctions.svc.node.AuctionSummaryEntry) next.getParcelableExtra(HomeActivity.ARG_AUCTION)).getId());
    }

    @Test
    public void lotIsSharedWithItsLinkThroughTheChooser() throws Exception {
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        AbsListView auctions = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> auctions.getCount() > 0 && auctions.getChildCount() > 0, 8000));
        // Drains the intents queued while reaching home, so the next one read comes from the tap.
        while (AppHost.nextStartedActivity() != null) {
            // screens started on the way home are already shown
        }
        // performItemClick calls the list's item-click handling directly, without a touch.
        auctions.performItemClick(auctions.getChildAt(0), 0, auctions.getItemIdAtPosition(0));
        Intent[] started = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (started[0] = AppHost.nextStartedActivity()) != null, 3000));
        // Activities are started from the queued intents by AppHost; tapping a row does not bring
        // them to the front.
        Activity lots = AppHost.start(started[0]);
        RecyclerView lotList = lots.findViewById(R.id.list);
        assertTrue(AppHost.runUntil(() -> lotList.getAdapter() != null && lotList.getAdapter().getItemCount() > 0, 8000));
        row(lotList, 0).performClick();
        assertTrue(AppHost.runUntil(() -> (started[0] = AppHost.nextStartedActivity()) != null, 3000));
        Activity lot = AppHost.start(started[0]);

        // The expected lot is the first lot of the first upcoming auction, as the server lists
        // them; this matches the first rows tapped above.
        String auctionId = serverList("auctions/upcoming").get(0).get("row_id").getAsString();
        JsonObject firstLot = serverList("auctions/" + auctionId + "/lots").get(0);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(lot).contains(firstLot.get("title").getAsString()), 8000));
        // performIdentifierAction runs the share item's action as a tap on the menu item would.
        toolbarMenu(lot).performIdentifierAction(R.id.menu_share, 0);
        assertTrue(AppHost.runUntil(() -> (started[0] = AppHost.nextStartedActivity()) != null, 8000));
        // The share is wrapped in a chooser, and the ACTION_SEND intent travels as its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent share = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The webmodule_url in the server's branding answer is the base of the shared link.
        String webModule = JsonParser.parseString(get(sServer.url() + "branding")).getAsJsonObject()
                .getAsJsonObject("response").get("webmodule_url").getAsString();
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(firstLot.get("title").getAsString()));
        // The text ends with a space, then the base, then /lots/ and the row id. For example, base
        // W and row id 7 end the text with " W/lots/7".
        assertTrue(text, text.endsWith(" " + webModule + "/lots/" + firstLot.get("row_id").getAsString()));
    }

    // ---- helpers ----

    /**
     * Robolectric puts its Conscrypt provider first for each test, and with it first the JDK's own
     * TLS classes cannot start: the storefront stand-in makes its TLS under the same providers as
     * the tests run with, whichever test class runs first.
     */
    private static void conscryptFirst() {
        // Inserted only when no Conscrypt provider is installed, so a repeated call leaves the
        // provider order as it is.
        if (Security.getProvider("Conscrypt") == null) {
            Security.insertProviderAt(new OpenSSLProvider(), 1);
        }
    }

    /**
     * Signed in, the shop opened by a tap on its drawer row where the row shows with its word (the
     * drawer opened and scrolled down), its first products shown.
     */
    private static Activity shop() throws Exception {
        Activity home = signedInHome();
        DrawerLayout drawer = home.findViewById(R.id.root_drawer);
        // Opened without animation, so isDrawerOpen can become true without waiting for an
        // animation.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(AppHost.runUntil(() -> drawer.isDrawerOpen(GravityCompat.START), 3000));
        ScrollView items = (ScrollView) home.findViewById(R.id.containerMenuDrawer).getParent();
        // Scrolls to the bottom of the drawer so the shop row is shown and openFromMenu taps it
        // instead of falling back to performClick.
        items.scrollTo(0, items.getChildAt(0).getHeight());
        View row = home.findViewById(R.id.menuItemRetail);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(row).contains(home.getString(R.string.retail_all)), 3000));
        Activity retail = openFromMenu(home, R.id.menuItemRetail);
        assertTrue(retail instanceof RetailActivity);
        List<String> titles = productTitles(null);
        // Every storefront title, up to the first 50, must appear, not only the ones in the first
        // screenful.
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(retail).containsAll(titles), 10000));
        return retail;
    }

    /** Opens the product from the shop's list: its details screen with its title. */
    private static void openProduct(Activity retail, String title) {
        tapProduct(retail, title);
        assertTrue(AppHost.runUntil(() -> retail.findViewById(R.id.buttonDetailsAddToCart) != null
                && retail.findViewById(R.id.buttonDetailsAddToCart).isShown(), 10000));
        // The title check confirms that the tap opened the intended product.
        assertEquals(title, ((TextView) retail.findViewById(R.id.retail_details_title)).getText().toString());
    }

    /** Opens the product from the shop's list (unless open, title null) and adds one to the cart on its details screen. */
    private static void addToCart(Activity retail, String title) {
        if (title != null) {
            openProduct(retail, title);
        }
        Button add = retail.findViewById(R.id.buttonDetailsAddToCart);
        // Asserted first, so a sold-out product fails here rather than as a missing dialog.
        assertTrue(add.isEnabled());
        add.performClick();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 3000));
    }

    /** The product titles in the shop's list, in order. */
    private static List<String> shownProducts(Activity retail) {
        RecyclerView list = retail.findViewById(R.id.retail_list);
        List<String> titles = new ArrayList<>();
        // While the adapter is not yet set the loop does not run and the list comes back empty, so
        // runUntil keeps waiting instead of throwing. Each row is scrolled to, so rows off the
        // screen are read too.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.lblProductTitle)).getText().toString());
        }
        return titles;
    }

    /** Taps the product row with that title. */
    private static void tapProduct(Activity retail, String title) {
        RecyclerView list = retail.findViewById(R.id.retail_list);
        // Rows are scrolled into view one by one; the first row whose title matches is tapped.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (title.equals(((TextView) row.findViewById(R.id.lblProductTitle)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        // The failure message lists the shown titles, to tell a missing product apart from a list
        // that shows something else.
        throw new AssertionError("no product row " + title + " in " + shownProducts(retail));
    }

    /** The list's row at that position, scrolled to and laid out. */
    private static View row(RecyclerView list, int position) {
        // A RecyclerView only has holders for rows that are laid out, hence the scroll followed by
        // a wait for the holder.
        list.scrollToPosition(position);
        assertTrue(AppHost.runUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 3000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The menu of the screen's toolbar. */
    private static Menu toolbarMenu(Activity activity) {
        // The first Toolbar found in the decor view's tree is the one used.
        Toolbar toolbar = find(activity.getWindow().getDecorView(), Toolbar.class);
        assertNotNull(toolbar);
        return toolbar.getMenu();
    }

    /**
     * Searches depth first and checks the view itself before its children; returns null when no
     * view matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A product of the storefront with its title, and its variant's price, asked of it over HTTP. */
    private static JsonObject product(String title) throws Exception {
        // The title is also the search text, and an exact title match is checked below because the
        // search can return near matches. Only the first variant is read.
        JsonObject data = graphql("{ shop { products(first: 50, query: \"" + title + "\") { edges { node { id title "
                + "variants(first: 1) { edges { node { id price quantityAvailable } } } } } } } }");
        for (JsonElement edge : data.getAsJsonObject("shop").getAsJsonObject("products").getAsJsonArray("edges")) {
            JsonObject node = edge.getAsJsonObject().getAsJsonObject("node");
            if (node.get("title").getAsString().equals(title)) {
                JsonObject variant = node.getAsJsonObject("variants").getAsJsonArray("edges").get(0)
                        .getAsJsonObject().getAsJsonObject("node");
                // The product id is added to the returned variant so callers get both in one
                // object.
                variant.add("product_id", node.get("id"));
                return variant;
            }
        }
        throw new AssertionError("no product " + title);
    }

    /** From the launcher to home, then signed in on the sign-in screen with the seed user, back at home. */
    private static Activity signedInHome() {
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        Activity auth = openFromMenu(home, R.id.lblLogin);
        assertTrue(auth instanceof AuthActivity);
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.txtEmail) != null, 5000));
        ((TextView) auth.findViewById(R.id.txtEmail)).setText("bidder@example.com");
        ((TextView) auth.findViewById(R.id.txtPassword)).setText("standin-pass-1");
        // Success is seen as HomeActivity being the next activity started.
        auth.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AuthController.getInstance().isRegistered());
        // Home is started from the intent that sign-in produced, so the returned home is the
        // signed-in one and not the home reached from the launcher.
        return AppHost.start(next[0]);
    }

    /** Taps a menu drawer item where it shows (the drawer open), else clicks it, and starts the screen it opens. */
    private static Activity openFromMenu(Activity from, int itemId) {
        // Drains the intents already queued, so the one read below is the one this tap starts.
        while (AppHost.nextStartedActivity() != null) {
            // screens started before (home after sign-in) are already shown
        }
        View item = from.findViewById(itemId);
        // A shown item gets a real tap through AppHost, with touch handling; a hidden one only
        // gets performClick.
        if (item.isShown()) {
            AppHost.tap(item);
        } else {
            item.performClick();
        }
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 3000));
        return AppHost.start(next[0]);
    }

    /** The storefront's product titles (for a search text, or all), asked of it over HTTP as the app does. */
    private static List<String> productTitles(String search) throws Exception {
        // A null search asks for all products, up to the first 50, the same limit that product()
        // uses.
        String args = search == null ? "first: 50" : "first: 50, query: \"" + search + "\"";
        JsonObject data = graphql("{ shop { products(" + args + ") { edges { node { title } } } } }");
        List<String> titles = new ArrayList<>();
        for (JsonElement edge : data.getAsJsonObject("shop").getAsJsonObject("products").getAsJsonArray("edges")) {
            titles.add(edge.getAsJsonObject().getAsJsonObject("node").get("title").getAsString());
        }
        return titles;
    }

    /** A list the auction server answers at that path (its "response" array). */
    private static List<JsonObject> serverList(String path) throws Exception {
        // Expects a JSON object whose "response" member is an array; each element must be an
        // object.
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : JsonParser.parseString(get(sServer.url() + path)).getAsJsonObject()
                .getAsJsonArray("response")) {
            items.add(item.getAsJsonObject());
        }
        return items;
    }

    private static String get(String url) throws Exception {
        // The body is read inside try-with-resources because the response is closed when the block
        // ends.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /**
     * Posts the query to the storefront's /api/graphql with its access token header. A reply
     * without "data", such as one holding only errors, fails with the whole reply as the message.
     */
    private static JsonObject graphql(String query) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("query", query);
        Request request = new Request.Builder().url("https://" + sShop.domain() + "/api/graphql")
                .header("X-Shopify-Storefront-Access-Token", StorefrontStandIn.ACCESS_TOKEN)
                .post(RequestBody.create(body.toString(), MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertNotNull(answer.toString(), answer.get("data"));
            return answer.getAsJsonObject("data");
        }
    }
}
