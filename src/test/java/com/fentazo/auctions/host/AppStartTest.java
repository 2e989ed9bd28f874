package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;

/** The app starts from its launcher and reaches the home screen with the server's upcoming auctions. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        sServer = new AuctionServerStandIn().start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.shutdown();
    }

    @Test
    public void launcherLeadsThroughSplashToHomeListingUpcomingAuctions() throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);

        List<Activity> screens = AppHost.followFromLauncher(3, 8000);
        assertEquals(3, screens.size());
        assertTrue(screens.get(0) instanceof BrandingActivity);
        assertTrue(screens.get(1) instanceof SplashScreenActivity);
        Activity home = screens.get(2);
        assertTrue(home instanceof HomeActivity);

        List<String> titles = upcomingAuctionTitles();
        assertFalse(titles.isEmpty());
        AppHost.runUntil(() -> AppHost.textWhileScrolling(home).containsAll(titles), 8000);
        List<String> shown = AppHost.textWhileScrolling(home);
        for (String title : titles) {
            assertTrue(title + " not in " + shown, shown.contains(title));
        }
    }

    private static List<String> upcomingAuctionTitles() throws Exception {
        Request request = new Request.Builder().url(sServer.url() + "auctions/upcoming").build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<String> titles = new ArrayList<>();
            for (JsonElement auction : JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonArray("response")) {
                titles.add(auction.getAsJsonObject().get("title").getAsString());
            }
            return titles;
        }
    }
}
