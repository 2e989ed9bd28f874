package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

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

    @Test
    public void tappingAnAuctionOnHomeOpensItsLotCatalogue() throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        AbsListView list = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 8000));

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());

        Activity lots = AppHost.start(next);
        String auctionId = titles("auctions/upcoming", "row_id").get(0);
        List<String> lotTitles = titles("auctions/" + auctionId + "/lots", "title");
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).containsAll(lotTitles), 8000));

        // Android 14 (the manifest's target) refuses a receiver of other than system broadcasts
        // registered without an export flag.
        for (org.robolectric.shadows.ShadowApplication.Wrapper r
                : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            String action = r.getIntentFilter().getAction(0);
            assertTrue(action, action.startsWith("android.")
                    || (r.flags & (android.content.Context.RECEIVER_EXPORTED | android.content.Context.RECEIVER_NOT_EXPORTED)) != 0);
        }
    }

    private static List<String> upcomingAuctionTitles() throws Exception {
        return titles("auctions/upcoming", "title");
    }

    private static List<String> titles(String path, String field) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : AppHost.send(sServer.url() + path, "GET", null, null).getAsJsonObject().getAsJsonArray("response")) {
            titles.add(item.getAsJsonObject().get(field).getAsString());
        }
        return titles;
    }
}
