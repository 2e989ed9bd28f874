package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.ArrayList;
import java.util.List;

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
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ShopWebJobsTest {

    private static AuctionServerStandIn sServer;
    private static StorefrontStandIn sShop;

    @BeforeClass
    public static void startServers() throws Exception {
        AndroidKeyStoreStandIn.install();
        sShop = new StorefrontStandIn().start();
        System.setProperty("javax.net.ssl.trustStore", sShop.trustStorePath());
        System.setProperty("javax.net.ssl.trustStorePassword", StorefrontStandIn.TRUST_STORE_PASSWORD);
        sServer = new AuctionServerStandIn().withShop(sShop).start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServers() throws Exception {
        sServer.shutdown();
        sShop.shutdown();
    }

    @Before
    public void pointAtServer() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
    }

    @Test
    public void shopMenuItemListsTheStorefrontsProducts() throws Exception {
        Activity home = signedInHome();
        Activity retail = openFromMenu(home, R.id.menuItemRetail);
        assertTrue(retail instanceof RetailActivity);

        List<String> titles = productTitles(null);
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(retail).containsAll(titles), 10000));
    }

    // ---- helpers ----

    /** From the launcher to home, then signed in on the sign-in screen with the seed user, back at home. */
    private static Activity signedInHome() {
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        Activity auth = openFromMenu(home, R.id.lblLogin);
        assertTrue(auth instanceof AuthActivity);
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.txtEmail) != null, 5000));
        ((TextView) auth.findViewById(R.id.txtEmail)).setText("bidder@example.com");
        ((TextView) auth.findViewById(R.id.txtPassword)).setText("standin-pass-1");
        auth.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AuthController.getInstance().isRegistered());
        return AppHost.start(next[0]);
    }

    /** Clicks a menu drawer item and starts the screen it opens. */
    private static Activity openFromMenu(Activity from, int itemId) {
        while (AppHost.nextStartedActivity() != null) {
            // screens started before (home after sign-in) are already shown
        }
        from.findViewById(itemId).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 3000));
        return AppHost.start(next[0]);
    }

    /** The storefront's product titles (for a search text, or all), asked of it over HTTP as the app does. */
    private static List<String> productTitles(String search) throws Exception {
        String args = search == null ? "first: 50" : "first: 50, query: \"" + search + "\"";
        JsonObject data = graphql("{ shop { products(" + args + ") { edges { node { title } } } } }");
        List<String> titles = new ArrayList<>();
        for (JsonElement edge : data.getAsJsonObject("shop").getAsJsonObject("products").getAsJsonArray("edges")) {
            titles.add(edge.getAsJsonObject().getAsJsonObject("node").get("title").getAsString());
        }
        return titles;
    }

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
