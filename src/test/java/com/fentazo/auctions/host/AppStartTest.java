/*
 * Starts an AuctionServerStandIn on a seed adjusted so that one timed sale has just ended and a
 * timed-then-live sale's live part is running. It points the app at that server through a system
 * property and DefaultBuildRules, then drives the app from its launcher under Robolectric. One
 * test checks the launch screens in order, the home list against the server's upcoming auctions,
 * and what recycled home rows show for countdowns and live sales. The other test taps a home row
 * into its lot catalogue and checks the receivers registered along the way. Expected texts are
 * read back from the server with AppHost.send, so the assertions follow whatever the seed holds.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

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

    /**
     * Both tests share this server: it is started once before the class and shut down once after
     * it, so anything one test changes on it is seen by the other.
     */
    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // The timed sale of books ran out a moment ago while its later lots (one a minute) still take bids.
        JsonObject seed = AppHost.seed();
        // The seed's auctions are picked by position (index 2 here and index 3 below), so
        // reordering the seed changes which sales get altered.
        JsonObject books = seed.getAsJsonArray("auctions").get(2).getAsJsonObject();
        books.addProperty("start", -1);
        books.addProperty("end", -0.001);
        // Each pass adds a deep copy of the first lot, so n = 3 through 6 adds four more lots
        // without the copies sharing state with the lot they came from.
        for (int n = 3; n <= 6; n++) {
            JsonObject lot = books.getAsJsonArray("lots").get(0).getAsJsonObject().deepCopy();
            // The lot number is stored as a JSON string such as "3", not as a number.
            lot.addProperty("lot_number", "" + n);
            books.getAsJsonArray("lots").add(lot);
        }
        // The timed-then-live sale's live part runs; the live sale starts later.
        seed.getAsJsonArray("auctions").get(3).getAsJsonObject().addProperty("live_start", -0.001);
        // start() returns the running server, and url() is the base that paths such as
        // auctions/upcoming are appended to directly.
        sServer = new AuctionServerStandIn(seed).start();
        // The address is also given to DefaultBuildRules at the start of each test, so the app
        // reaches this server whichever source it reads.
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

        // The splash moves on once: no second home follows the first.
        List<Activity> screens = AppHost.followFromLauncher(4, 8000);
        assertEquals(3, screens.size());
        assertTrue(screens.get(0) instanceof BrandingActivity);
        assertTrue(screens.get(1) instanceof SplashScreenActivity);
        Activity home = screens.get(2);
        assertTrue(home instanceof HomeActivity);

        // The drawer offers no price guide without the build's price-guide address.
        assertFalse(home.findViewById(R.id.lblPriceGuide).isShown());
        List<String> titles = upcomingAuctionTitles();
        assertFalse(titles.isEmpty());
        // The wait's result is not asserted; the list is read again so that a failure message
        // names exactly what was on screen.
        AppHost.runUntil(() -> AppHost.textWhileScrolling(home).containsAll(titles), 8000);
        List<String> shown = AppHost.textWhileScrolling(home);
        for (String title : titles) {
            assertTrue(title + " not in " + shown, shown.contains(title));
        }

        // A row recycled from a sale counting down, bound to the sale that ran out, stops counting.
        AbsListView list = AppHost.firstList(home);
        // Each index stays -1 when no row of that kind exists, and the getView calls below rely on
        // all four having been found.
        int counting = -1;
        int ended = -1;
        int timedThenLive = -1;
        int upcomingLive = -1;
        // The branches are tried in order, so the auc-3 row is claimed by its id before the
        // timed-and-started check and is never taken as the counting sale. When several rows fit
        // one case, the last one wins.
        for (int p = 0; p < list.getAdapter().getCount(); p++) {
            Object item = list.getAdapter().getItem(p);
            if (item instanceof AuctionSummaryEntry && "auc-3".equals(((AuctionSummaryEntry) item).getId())) {
                ended = p;
            } else if (item instanceof AuctionSummaryEntry && ((AuctionSummaryEntry) item).isTimedAuction()
                    && ((AuctionSummaryEntry) item).isStarted()) {
                counting = p;
            } else if (item instanceof AuctionSummaryEntry && ((AuctionSummaryEntry) item).isTimedThenLiveAuction()) {
                timedThenLive = p;
            } else if (item instanceof AuctionSummaryEntry && "auc-2".equals(((AuctionSummaryEntry) item).getId())) {
                upcomingLive = p;
            }
        }
        // The counting sale's row is handed back as convertView for the ended sale, which is how a
        // list recycles a row; the inner call binds that row to the counting sale first.
        View row = list.getAdapter().getView(ended, list.getAdapter().getView(counting, null, list), list);
        // A condition that is never true makes runUntil keep the app running for its whole limit
        // of 1500, giving any countdown left on the row time to write into it.
        AppHost.runUntil(() -> false, 1500);
        // An empty time-left label shows that the countdown bound earlier no longer writes to the
        // rebound row.
        assertEquals("", ((TextView) row.findViewById(R.id.lblTimeLeft)).getText().toString());

        // A sale whose live part runs offers to join it and gives its live and pre-bidding dates; a timed
        // sale's row, recycled from it, shows neither.
        View live = list.getAdapter().getView(timedThenLive, null, list);
        assertTrue(shownIn(live, R.id.btnJoinLiveAuction) && shownIn(live, R.id.lblLiveAuctionDate));
        // The live sale's row is passed as convertView, so the join button and live date must be
        // hidden again when a timed sale is bound to it.
        View timed = list.getAdapter().getView(counting, live, list);
        assertFalse(shownIn(timed, R.id.btnJoinLiveAuction));
        assertFalse(shownIn(timed, R.id.lblLiveAuctionDate));
        // A live sale that has not begun is not live now.
        assertFalse(shownIn(list.getAdapter().getView(upcomingLive, live, list), R.id.btnJoinLiveAuction));
    }

    /** Whether the row's view of that id and each of its parents within the row are visible. */
    private static boolean shownIn(View row, int id) {
        // The walk stops on reaching row, so row's own visibility is not checked, only the view's
        // and those of its parents below row.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void tappingAnAuctionOnHomeOpensItsLotCatalogue() throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // Asking for 3 screens and taking index 2 gives the home screen after the branding and
        // splash screens.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        AbsListView list = AppHost.firstList(home);
        // The wait needs both adapter items and laid-out child views, because the tap below uses
        // child 0.
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 8000));

        AppHost.tap(list.getChildAt(0).findViewById(R.id.lblTitle));
        // The started intent is only recorded here; AppHost.start below is what actually creates
        // the catalogue screen.
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());

        Activity lots = AppHost.start(next);
        // The first row on home is taken to be the server's first upcoming auction, so its row_id
        // names the catalogue whose lots are expected.
        String auctionId = titles("auctions/upcoming", "row_id").get(0);
        List<String> lotTitles = titles("auctions/" + auctionId + "/lots", "title");
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).containsAll(lotTitles), 8000));

        // Android 14 (the manifest's target) refuses a receiver of other than system broadcasts
        // registered without an export flag.
        for (org.robolectric.shadows.ShadowApplication.Wrapper r
                : org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            // Only the first action of each receiver's filter is checked.
            String action = r.getIntentFilter().getAction(0);
            // Actions under android. pass as system broadcasts; any other action needs at least
            // one of the two export flags in the receiver's registration flags.
            assertTrue(action, action.startsWith("android.")
                    || (r.flags & (android.content.Context.RECEIVER_EXPORTED | android.content.Context.RECEIVER_NOT_EXPORTED)) != 0);
        }
    }

    private static List<String> upcomingAuctionTitles() throws Exception {
        return titles("auctions/upcoming", "title");
    }

    /**
     * Sends a GET to the path without a token and collects the named field of each element of the
     * response array, in the server's order.
     */
    private static List<String> titles(String path, String field) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement item : AppHost.send(sServer.url() + path, "GET", null, null).getAsJsonObject().getAsJsonArray("response")) {
            titles.add(item.getAsJsonObject().get(field).getAsString());
        }
        return titles;
    }
}
