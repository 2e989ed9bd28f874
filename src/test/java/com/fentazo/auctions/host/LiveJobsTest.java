/*
 * Robolectric tests that drive the app against an AuctionServerStandIn started by the test class,
 * covering timed-auction push updates, live-sale bidding, bidders'-choice groups, live video and
 * bidder registration. One shared server is started from the altered seed built by seed(). Each
 * test points DefaultBuildRules at a server before walking the app from the launcher to home, then
 * to the lot list and the live room through AppHost. The static helpers at the end act as a second
 * client over HTTP or WebSocket, placing bids and reading lot state. Tests that need other timing
 * start their own server and shut it down in a finally block.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.lot_group.selection.SelectLotsFragment;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dorrotor.SelectionConfirmedFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import standin.server.AuctionServerStandIn;

/** Live jobs: timed-auction socket updates, live sales (bidding, video), lot choice in a live sale. */
/*
 * On a phone's screen: on Robolectric's 320x470 default, a live room whose slider and its increment
 * button take a line each leaves its content (lot, bid history, messages, video) no height.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
public class LiveJobsTest {

    /**
     * Row id of the seed auction that seed() turns into a running live sale; registrations, room
     * socket URLs and live bid endpoints all key on it.
     */
    private static final String LIVE_AUCTION = "auc-2";
    /**
     * Shared server set in startServer; lotIdOn and lotOn swap it briefly so that call, lotId and
     * lot reach a per-test server instead.
     */
    private static AuctionServerStandIn sServer;
    /** The video session that the stand-in hands to those who join its live sales. */
    private static JsonObject sVideo;

    /**
     * Runs once before any test, so every test's seed changes are already in the shared server.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // seed() also assigns sVideo here; tests that build their own seed call seed() again and
        // so reassign that static field.
        sServer = new AuctionServerStandIn(seed()).start();
        System.setProperty("auctions.server.url", sServer.url());
    }

    /** The app stops its timed feed service as when the user leaves home, so the next test's splash starts it. */
    @org.junit.After
    public void endProcess() {
        // The timed socket service is killed through the application, and then AppHost stops the
        // remaining services, so each test's splash screen starts them again.
        com.fentazo.auctions.util.BaseApplication.getAppInstance().killTimedSocketService();
        AppHost.stopServices();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Only the shared server is shut down here; per-test servers are shut down in their own
        // tests' finally blocks.
        sServer.shutdown();
    }

    /** The shipped seed, with a second signed-up bidder. */
    private static JsonObject seed() throws Exception {
        JsonObject seed = AppHost.seed();
        // The second user entry (index 1) gets the credentials that login and signIn use for the
        // other bidder; the seed must hold at least two users.
        JsonObject other = seed.getAsJsonArray("users").get(1).getAsJsonObject();
        other.addProperty("email", "other@example.com");
        other.addProperty("password", "standin-pass-2");
        // The live sale runs now, with a slow auctioneer, and the seed user may bid in it.
        seed.getAsJsonObject("tenant").addProperty("live_quiet_seconds", 600);
        // The same object is kept in sVideo, so the video test can compare the session id the app
        // receives with this one.
        JsonObject video = new JsonObject();
        video.addProperty("api_key", "standin-video-key");
        video.addProperty("session_id", "standin-video-session");
        video.addProperty("token", "standin-video-token");
        seed.getAsJsonObject("tenant").add("live_video", video);
        sVideo = video;
        // Only the auction whose row_id equals LIVE_AUCTION is changed; the others keep their
        // shipped values.
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            JsonObject auction = e.getAsJsonObject();
            if (LIVE_AUCTION.equals(auction.get("row_id").getAsString())) {
                auction.addProperty("start", -1);
                auction.addProperty("live_start", -0.001);
                // Replaces any shipped registrations with one approved entry (cust-1, paddle 201).
                // registerSecondBidder appends to this array, so it must run after seed();
                // otherwise getAsJsonArray yields null and the append fails.
                JsonArray registrations = new JsonArray();
                JsonObject registration = new JsonObject();
                registration.addProperty("customer", "cust-1");
                registration.addProperty("paddle", "201");
                registration.addProperty("approved", true);
                registrations.add(registration);
                auction.add("registrations", registrations);
            }
        }
        return seed;
    }

    /** Registers the second bidder (paddle 202) for the seed's live sale; answers that sale. */
    private static JsonObject registerSecondBidder(JsonObject seed) {
        // Searches the auctions by row_id as seed() does and appends paddle 202 for cust-2 to the
        // array seed() created.
        for (JsonElement e : seed.getAsJsonArray("auctions")) {
            if (LIVE_AUCTION.equals(e.getAsJsonObject().get("row_id").getAsString())) {
                JsonObject other = new JsonObject();
                other.addProperty("customer", "cust-2");
                other.addProperty("paddle", "202");
                other.addProperty("approved", true);
                e.getAsJsonObject().getAsJsonArray("registrations").add(other);
                // The auction object itself is returned so that callers can add more to it, as the
                // choice-group test does with choice_group.
                return e.getAsJsonObject();
            }
        }
        // Reached only when the seed has no auction with the live sale's row id, which fails the
        // test.
        throw new AssertionError("no live sale " + LIVE_AUCTION + " in the seed");
    }

    @Test
    public void timedBidRecordedByServerIsPushedToTheOpenLotList() throws Exception {
        // The URL must be set before launching, or the app's screens would load from another
        // server.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // followFromLauncher(3, 8000) returns the screens it followed; the third (index 2) is
        // taken as home.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        Activity lots = openFromHome(home, "auc-1");
        // The bid below can only reach the list through the feed socket, so the test waits until
        // services have run and the server counts a timed-feed client.
        assertTrue(AppHost.runUntil(() -> !AppHost.runStartedServices().isEmpty()
                && sServer.timedFeedClients() > 0, 8000));
        // The lot is looked up by its lot number "2" over HTTP; the row id it returns is what the
        // bid and lot lookups need.
        String lotId = lotId("auc-1", "2");
        String title = lot("auc-1", lotId).get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).contains(title), 8000));

        // Another bidder's bid, recorded by the server, reaches the open list without a reload by the user.
        JsonObject bid = new JsonObject();
        bid.addProperty("max_bid", "40");
        // The bid is placed as the other user over HTTP, outside the app, so a server push is the
        // only way the open list can learn of it.
        call("POST", "auctions/auc-1/lots/" + lotId + "/bids", login("other@example.com", "standin-pass-2"), bid);
        // The amount is read back from the server after the bid rather than taken from max_bid 40,
        // so the expected text follows whatever amount the server records.
        String current = lot("auc-1", lotId).getAsJsonObject("timed_auction_bid").get("amount").getAsString();
        // The expected row text joins the label, a space, a pound sign and the amount; an amount
        // of "25" would give the label followed by " £25".
        String shown = lots.getString(R.string.lot_review_current_bid) + " £" + current;
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).contains(shown), 8000));
    }

    /**
     * J9's outbid alert: the signed-in user's bid is beaten by another bidder's; the server tells the
     * user's socket, and the open list marks that lot outbid where it showed it winning.
     */
    @Test
    public void outbidMessageMarksTheUsersLotOutbidInTheOpenList() throws Exception {
        // Same start as the previous test, but here the user signs in before the feed is checked.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        signIn();
        // The timed feed service runs from the splash screen on, before any list opens.
        assertTrue(AppHost.runUntil(() -> !AppHost.runStartedServices().isEmpty()
                && sServer.timedFeedClients() > 0, 8000));
        String lotId = lotId("auc-1", "5");
        JsonObject bid = new JsonObject();
        bid.addProperty("max_bid", "30");
        // The user's own bid is placed over HTTP before the list opens, so the list's first load
        // already shows the user winning that lot.
        call("POST", "auctions/auc-1/lots/" + lotId + "/bids", login("bidder@example.com", "standin-pass-1"), bid);
        Activity lots = openFromHome(home, "auc-1");
        String title = lot("auc-1", lotId).get("title").getAsString();
        // The winning-bid format takes two amounts; the second is the user's max_bid of 30 placed
        // above.
        String winning = String.format(lots.getString(R.string.lot_list_winning_bid), "£20", "£30");
        assertTrue(AppHost.runUntil(() -> rowText(lots, title).contains(winning), 8000));
        // Bound to the service, the list names the user and its visible lots to the feed.
        assertTrue(AppHost.runUntil(() -> sServer.timedFeedClientsOf("cust-1") > 0, 8000));

        // The same JsonObject is reused, with max_bid overwritten to 60 for the other bidder's
        // bid, which beats the user's 30.
        bid.addProperty("max_bid", "60");
        call("POST", "auctions/auc-1/lots/" + lotId + "/bids", login("other@example.com", "standin-pass-2"), bid);
        String current = lot("auc-1", lotId).getAsJsonObject("timed_auction_bid").get("amount").getAsString();
        String outbid = lots.getString(R.string.lot_review_current_bid) + " £" + current;
        // Upper-cased to match the row's text; rowText compares whole strings exactly.
        String mark = lots.getString(R.string.overlay_outbid).toUpperCase();
        // containsAll requires the new current bid and the outbid mark to be shown in the same row
        // as the title.
        assertTrue(AppHost.runUntil(() -> rowText(lots, title).containsAll(Arrays.asList(outbid, mark)), 8000));
    }

    /** The texts of the list row that shows the title, brought into view (empty if there is none). */
    private static List<String> rowText(Activity activity, String title) {
        // Takes the first RecyclerView under the decor view; if there is none, the null check in
        // the loop makes the method return an empty list.
        RecyclerView list = AppHost.findView(activity.getWindow().getDecorView(), RecyclerView.class);
        // Each adapter position is scrolled to in turn, and every attached child is scanned, not
        // only the one at i, since several rows are on screen at once. The first row holding the
        // title as a whole text wins.
        for (int i = 0; list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // The condition never holds, so the call spends its whole 50 ms, letting the scrolled
            // list lay out before its children are read.
            AppHost.runUntil(() -> false, 50);
            for (int c = 0; c < list.getChildCount(); c++) {
                List<String> texts = AppHost.visibleText(list.getChildAt(c));
                if (texts.contains(title)) {
                    return texts;
                }
            }
        }
        // Reached when no row ever showed the title, including when the list has no items.
        return new ArrayList<>();
    }

    @Test
    public void liveSaleFollowedAndBidOnFromTheHomeList() throws Exception {
        // Uses the shared server, whose seed keeps the auctioneer quiet for 600 s, so the lot
        // stays on the block throughout.
        Activity live = enterLiveSale();

        // The lot on the block and its asking price, as the room tells any bidder who connects.
        JsonObject onBlock = liveRoomLot();
        // Title and asking price come from the room's own "lot" message, read over a separate
        // socket as another bidder, not from the app.
        String title = onBlock.getAsJsonObject("item").get("title").getAsString();
        String asking = onBlock.getAsJsonObject("state").get("asking_price").getAsString();
        String slideText = live.getString(R.string.bidding_room_slide_to_bid, "£" + asking);
        // Both texts must be on screen together, after the started services have run.
        assertTrue(AppHost.runUntil(() -> !AppHost.runStartedServices().isEmpty()
                && AppHost.visibleText(live).containsAll(java.util.Arrays.asList(title, slideText)), 10000));
        // The asking price with the sale's 25% buyer's premium added.
        String withPremium = new java.math.BigDecimal(asking).multiply(new java.math.BigDecimal("1.25"))
                .stripTrailingZeros().toPlainString();
        // The premium is added exactly and formatted plainly. For an asking price of "200", 200 ×
        // 1.25 = 250.00, stripTrailingZeros gives 2.5E+2, and toPlainString turns that into "250";
        // without toPlainString the expected text would be in exponent form.
        assertTrue(AppHost.visibleText(live).contains(live.getString(R.string.bidding_room_slider_incl_bp, "£" + withPremium)));

        // The room opened again while the sale runs: its new bid history starts after the lot message.
        Activity again = AppHost.start(live.getIntent());
        // The slide is made on the first room. The first room must then show the user as highest
        // bidder, and the second room, started from the same intent, must list the user's bid in
        // its history.
        AppHost.slide(live.findViewById(R.id.slideActionView));
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).contains(
                live.getString(R.string.bidding_room_highest_bidder)), 10000));
        String youBid = live.getString(R.string.auction_room_history_youbid);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(again).contains(youBid), 5000));
        // A fresh socket reads the room state again; the high bid must be cust-1's, at exactly the
        // asking price shown earlier.
        JsonObject highBid = liveRoomLot().getAsJsonObject("state").getAsJsonObject("highbid");
        assertEquals("cust-1", highBid.get("user_id").getAsString());
        assertEquals(asking, highBid.get("amount").getAsString());
    }

    /** Home's "Join live auction" on a running sale: signed out it asks to sign in; signed in it opens the room. */
    @Test
    public void joinLiveAuctionOnAHomeRowOpensTheRoomOnceSignedIn() throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        // Signed out (the sign-in controller outlives the earlier tests' screens).
        com.fentazo.auctions.util.AuthController.getInstance().clearTokens();
        // The sign-in controller has just cleared its tokens, so this tap must raise the
        // login-required dialog rather than open the room.
        AppHost.tap(homeRow(home, LIVE_AUCTION).findViewById(R.id.btnJoinLiveAuction));
        String ask = home.getString(R.string.dialog_login_required_to_bid);
        // The latest alert dialog is read through Robolectric's shadow, and its message is
        // compared with contentEquals because it is a CharSequence.
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing() && ask.contentEquals(org.robolectric.Shadows.shadowOf(dialog).getMessage()));
        dialog.dismiss();
        // After signing in, the same row's button is looked up again and tapped; homeRow scrolls
        // it back into view.
        signIn();
        AppHost.tap(homeRow(home, LIVE_AUCTION).findViewById(R.id.btnJoinLiveAuction));
        // A one-element array lets the lambda keep the intent it found, since locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = nextScreenBesidesHome()) != null, 8000));
        assertEquals(LiveSalesActivity.class.getName(), next[0].getComponent().getClassName());
        // After the room's intent, nothing else except home screens was started.
        assertEquals(null, nextScreenBesidesHome());
    }

    /**
     * The highest bidder of a lot that is not the last is told of the win before the next lot comes up;
     * that lot, hammered to another bidder, is told in the history with its price.
     */
    @Test
    public void winnerOfALiveLotSeesTheWinBeforeTheNextLot() throws Exception {
        // A fresh seed with its own server leaves the shared server's 600-second quiet time
        // untouched for the other tests.
        JsonObject seed = seed();
        seed.getAsJsonObject("tenant").addProperty("live_quiet_seconds", 6);
        // The second registration gives another paddle (202) that can win the next lot.
        registerSecondBidder(seed);
        AuctionServerStandIn server = new AuctionServerStandIn(seed).start();
        try {
            Activity live = enterLiveSale(server);
            // The test expects the first lot to ask £200 on this seed; the choice-group test notes
            // 200 as lot 1's starting price.
            String slideAt200 = live.getString(R.string.bidding_room_slide_to_bid, "£200");
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).contains(slideAt200), 10000));
            // After the slide the user is the only bidder, and the test allows up to 15 s for both
            // the win notice and the history entry to appear.
            AppHost.slide(live.findViewById(R.id.slideActionView));
            String won = live.getString(R.string.you_won_the_lot, "£200");
            String wonEntry = live.getString(R.string.auction_room_history_wonlot);
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).containsAll(Arrays.asList(won, wonEntry)), 15000));
            // lotIdOn queries this test's server, not the shared one.
            String lot2 = lotIdOn(server, LIVE_AUCTION, "2");
            // The other bidder's bid must go to lot 2 only once the room shows lot 2 as current,
            // so the test waits for that first.
            assertTrue(AppHost.runUntil(() -> ((LiveSalesActivity) live).currentLot != null
                    && lot2.equals(((LiveSalesActivity) live).currentLot.getLot().getId()), 8000));
            JsonObject bid = new JsonObject();
            bid.addProperty("amount", "100");
            // The live bid endpoint takes "amount", unlike the timed endpoint's "max_bid", and is
            // called as the other bidder.
            AppHost.sendOk(server.url() + "live/auctions/" + LIVE_AUCTION + "/lots/" + lot2 + "/bids", "POST",
                    AppHost.serverToken(server.url(), "other@example.com", "standin-pass-2"), bid);
            // The closed entry names the price "£100" and the winner's paddle "202" from
            // registerSecondBidder.
            String closed = live.getString(R.string.auction_room_history_closed, "£100", "202");
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).contains(closed), 15000));
        } finally {
            // Runs even when an assertion fails, so no per-test server outlives its test.
            server.shutdown();
        }
    }

    /** A live sale whose first lots form a bidders'-choice group: its winner picks the lots to take. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void winnerOfAChoiceGroupPicksItsLots() throws Exception {
        // Set before any screen starts, so every frame the test waits for runs under Robolectric's
        // paused choreographer mode.
        ShadowChoreographer.setPaused(true);
        JsonObject seed = seed();
        seed.getAsJsonObject("tenant").addProperty("live_quiet_seconds", 8);
        // A take_any_quantity group over lot numbers 1 and 2, attached to the live auction that
        // registerSecondBidder returns.
        JsonObject group = new JsonObject();
        group.addProperty("row_id", "grp-1");
        group.addProperty("group_mode", "take_any_quantity");
        JsonArray numbers = new JsonArray();
        numbers.add("1");
        numbers.add("2");
        group.add("lots", numbers);
        registerSecondBidder(seed).add("choice_group", group);
        AuctionServerStandIn server = new AuctionServerStandIn(seed).start();
        try {
            Activity live = enterLiveSale(server);
            // The room's sale says it is a bidders' choice sale, so its winner is told of lots won at the bid each.
            assertTrue(((LiveSalesActivity) live).auction.isBiddersChoiceEnabled());
            // Formatting with an empty amount and trimming leaves only the text around the amount,
            // so the check works before any price is known.
            String slideToBid = live.getString(R.string.bidding_room_slide_to_bid, "");
            assertTrue(AppHost.runUntil(() -> !AppHost.runStartedServices().isEmpty()
                    && AppHost.visibleText(live).stream().anyMatch(t -> t.startsWith(slideToBid.trim())), 10000));
            // Another bidder opens lot 1 at its starting price (200); the user outbids at 210, a price no lot starts at.
            JsonObject opening = new JsonObject();
            // The other bidder opens lot 1 at 200; the room should then ask 210, which the next
            // wait checks for.
            opening.addProperty("amount", "200");
            AppHost.sendOk(server.url() + "live/auctions/" + LIVE_AUCTION + "/lots/" + lotIdOn(server, LIVE_AUCTION, "1")
                    + "/bids", "POST", AppHost.serverToken(server.url(), "other@example.com", "standin-pass-2"), opening);
            String slideAt210 = live.getString(R.string.bidding_room_slide_to_bid, "£210");
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).contains(slideAt210), 10000));
            AppHost.slide(live.findViewById(R.id.slideActionView));
            androidx.fragment.app.FragmentManager fm = ((androidx.fragment.app.FragmentActivity) live).getSupportFragmentManager();
            // Holder written from inside the polling lambda. The loop keeps the last
            // SelectLotsFragment that has a view, and the test allows up to 25 s for the choice to
            // appear.
            SelectLotsFragment[] choice = new SelectLotsFragment[1];
            assertTrue(AppHost.runUntil(() -> {
                for (androidx.fragment.app.Fragment f : fm.getFragments()) {
                    if (f instanceof SelectLotsFragment && f.getView() != null) {
                        choice[0] = (SelectLotsFragment) f;
                    }
                }
                return choice[0] != null;
            }, 25000));
            // The rows are read from the fragment's own view; at least two must be laid out before
            // both can be ticked.
            androidx.recyclerview.widget.RecyclerView rows = choice[0].getView().findViewById(R.id.list_lots);
            assertTrue(AppHost.runUntil(() -> rows.getChildCount() > 1, 5000));
            // The winner of the group ticks both its lots and confirms the choice.
            rows.getChildAt(0).findViewById(R.id.check).performClick();
            // The ticked box is drawn otherwise than the unticked one.
            assertTrue(boxColour(rows.getChildAt(0).findViewById(R.id.check)) != boxColour(rows.getChildAt(1).findViewById(R.id.check)));
            // The second box is ticked only after the colour comparison, which needs one box
            // ticked and one not.
            rows.getChildAt(1).findViewById(R.id.check).performClick();
            // Confirming with both lots ticked should count two lots won at the bid, as the
            // expected popup text below states.
            choice[0].getView().findViewById(R.id.btn_action).performClick();
            // The room tells the winner of the lots won at the bid, and its history shows the win.
            String won = live.getString(R.string.you_won_the_lot_with_number_popup, "2", "£210");
            // The popup text takes the count "2" and the price "£210".
            String wonEntry = live.getString(R.string.auction_room_history_wonlot);
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).containsAll(java.util.Arrays.asList(won, wonEntry)), 4000));
            // For each group lot, the test waits for status "sold" on the server, then requires
            // sold_price to be 210, the winning bid.
            for (String number : new String[] {"1", "2"}) {
                String lot = lotIdOn(server, LIVE_AUCTION, number);
                // lotOn wraps checked exceptions, which is what lets it be called inside this
                // lambda.
                assertTrue(AppHost.runUntil(() -> "sold".equals(lotOn(server, LIVE_AUCTION, lot).get("status").getAsString()), 10000));
                // Each lot is sold at the winning bid, not at its own starting price.
                assertEquals("210", lotOn(server, LIVE_AUCTION, lot).get("sold_price").getAsString());
            }
            // The lot after the group stays to be sold.
            assertEquals("active", lotOn(server, LIVE_AUCTION, lotIdOn(server, LIVE_AUCTION, "3")).get("status").getAsString());
            // The confirmation counts down and closes, also when the user left and came back meanwhile.
            assertTrue(AppHost.runUntil(() -> fm.getFragments().stream().anyMatch(f -> f instanceof SelectionConfirmedFragment), 10000));
            // Stop and then restart, start and resume through Instrumentation, so the countdown
            // must survive the activity leaving the screen and returning.
            AppHost.stop(java.util.Collections.singletonList(live));
            android.app.Instrumentation host = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            host.callActivityOnRestart(live);
            host.callActivityOnStart(live);
            host.callActivityOnResume(live);
            assertTrue(AppHost.runUntil(() -> fm.getFragments().stream().noneMatch(f -> f instanceof SelectionConfirmedFragment), 10000));
        } finally {
            server.shutdown();
        }
    }

    /**
     * The live sale hands the app the stand-in's video session, whose Video action, tabs and slider
     * show their words; Video connects to it and shows its stream, and leaving the room disconnects it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void liveVideoReachesTheVideoSessionOfTheStandIn() throws Exception {
        ShadowChoreographer.setPaused(true);
        LiveSalesActivity live = (LiveSalesActivity) enterLiveSale();
        // Video metadata, the options menu and the current lot all arrive asynchronously, so the
        // test waits for all three to be non-null.
        assertTrue(AppHost.runUntil(() -> live.videoMetaData != null && live.optionsMenu != null && live.currentLot != null, 10000));
        // The session the app received must be the one seeded into the tenant's live_video.
        assertEquals(sVideo.get("session_id").getAsString(), live.videoMetaData.session_id);
        assertTrue(live.optionsMenu.findItem(R.id.menu_video_toggle).isVisible());
        // Its icon being a placeholder, the toolbar shows its word.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(live).contains(live.getString(R.string.live_video_on)), 2000));
        // The tabs' titles are drawn on a strip of another colour.
        View tabs = live.findViewById(R.id.slidingTabs);
        // The tab strip's background must be a ColorDrawable whose colour differs from the text
        // colour of the first TextView under it.
        assertTrue(tabs.getBackground() instanceof ColorDrawable && ((ColorDrawable) tabs.getBackground()).getColor()
                != AppHost.findView(tabs, TextView.class).getCurrentTextColor());
        // The price to bid and its premium caption read on one line each, clear of the slider's round
        // thumb (as wide as the slider is high).
        View slider = live.findViewById(R.id.slideActionView);
        // Formatted with an empty amount and trimmed, so startsWith matches whatever price
        // follows.
        String slideToBid = live.getString(R.string.bidding_room_slide_to_bid, "").trim();
        // The slider must show exactly two texts: the slide prompt first, then the premium
        // caption.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(slider).size() == 2
                && AppHost.visibleText(slider).get(0).startsWith(slideToBid), 10000));
        for (String text : AppHost.visibleText(slider)) {
            // The TextView is found by its exact text; each text is checked to sit on one line and
            // to start right of the thumb.
            TextView line = shownText(slider, text);
            // The drawn line starts at the view's left plus the layout's line offset, and that
            // must be at least the slider's height, which is the thumb's width. With a 56 px high
            // slider, text starting at x 60 passes and text starting at 40 fails.
            assertTrue(text, AppHost.runUntil(() -> line.getLayout() != null && line.getLineCount() == 1
                    && line.getLeft() + line.getLayout().getLineLeft(0) >= slider.getHeight(), 2000));
        }
        // The menu item is clicked through the activity's shadow rather than by tapping the
        // toolbar.
        org.robolectric.Shadows.shadowOf(live).clickMenuItem(R.id.menu_video_toggle);
        String feed = live.getString(R.string.livesales_live_video_feed);
        // Exactly one shown child in the video container, plus the feed label on screen, counts as
        // connected.
        assertTrue(AppHost.runUntil(() -> {
            android.view.ViewGroup video = live.findViewById(R.id.videoContainer);
            return video != null && video.getChildCount() == 1 && video.getChildAt(0).isShown()
                    && AppHost.visibleText(live).contains(feed);
        }, 8000));
        // No error happened: no Reconnect lies over the video, which gets a usable height.
        float dp = live.getResources().getDisplayMetrics().density;
        // 100 dp converted to pixels; at density 2 the video must be at least 200 px high.
        assertTrue(AppHost.runUntil(() -> ((ViewGroup) live.findViewById(R.id.videoContainer)).getChildAt(0).getHeight() >= 100 * dp, 4000));
        assertTrue(!AppHost.visibleText(live).contains(live.getString(R.string.video_reconnect)));
        // Going back and stopping the activity must disconnect the session. The expected log text
        // joins the prefix and the id with no space, and must equal the logged message exactly.
        live.onBackPressed();
        AppHost.stop(java.util.Collections.singletonList(live));
        String disconnected = "Disconnected from session" + sVideo.get("session_id").getAsString();
        // The log is read under the tag equal to VideoFragment's class name.
        assertTrue(AppHost.runUntil(() -> org.robolectric.shadows.ShadowLog.getLogsForTag(
                com.fentazo.auctions.VideoFragment.class.getName()).stream().anyMatch(l -> disconnected.equals(l.msg)), 5000));
    }

    /** A bidder not registered for the sale is refused by the room and sent to register for it. */
    @Test
    public void joiningALiveSaleUnregisteredLeadsToRegistration() throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        // In the shared server's seed, only cust-1 is registered for the live sale, so the other
        // bidder is not; registerSecondBidder is only applied to per-test seeds.
        signIn("other@example.com", "standin-pass-2");
        Activity lots = openFromHome(home, LIVE_AUCTION);
        lots.findViewById(R.id.live_now_clickable_badge).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = nextScreenBesidesHome()) != null, 8000));
        // Clicking the live badge while unregistered must lead to BidderRegistrationActivity
        // rather than the room.
        assertEquals(com.fentazo.auctions.ui.BidderRegistrationActivity.class.getName(),
                next[0].getComponent().getClassName());
    }

    /** The shown text view under the view that shows that text, or null. */
    private static TextView shownText(View view, String text) {
        // A depth-first search that returns the first match in pre-order. Only shown TextViews
        // whose whole text equals the given text match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The instanceof test in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The colour drawn in the middle of a check box's box. */
    private static int boxColour(CompoundButton box) {
        // The bitmap is the box's full size, so the box must already be laid out; a zero width or
        // height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(box.getWidth(), box.getHeight(), Bitmap.Config.ARGB_8888);
        box.draw(new Canvas(bitmap));
        // The drawable's bounds are read after draw, which places them inside the button. Real
        // pixels come only under the NATIVE graphics mode that the calling test declares.
        Rect bounds = box.getButtonDrawable().getBounds();
        return bitmap.getPixel(bounds.centerX(), bounds.centerY());
    }

    /** The next screen the app starts, passing over the home screen that a sign-in goes back to. */
    private static Intent nextScreenBesidesHome() {
        // Intents for HomeActivity are consumed and skipped; the first other intent is returned,
        // or null once none are left.
        Intent next;
        while ((next = AppHost.nextStartedActivity()) != null
                && next.getComponent().getClassName().equals(com.fentazo.auctions.ui.HomeActivity.class.getName())) {
            // the sign-in's way back home
        }
        return next;
    }

    /** Signs in, opens the live sale's catalogue from the home list and joins its sale from the "Live now" badge. */
    private static Activity enterLiveSale() {
        // Uses the shared server.
        return enterLiveSale(sServer);
    }

    /**
     * The server URL is set before the launcher is followed, so home and the lot list load from
     * this server.
     */
    private static Activity enterLiveSale(AuctionServerStandIn server) {
        DefaultBuildRules.getInstance().setServerUrl(server.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        signIn();
        Activity lots = openFromHome(home, LIVE_AUCTION);
        View badge = lots.findViewById(R.id.live_now_clickable_badge);
        // The badge must be shown, so the sale must already be live when the catalogue opens.
        assertTrue(badge.isShown());
        badge.performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = nextScreenBesidesHome()) != null, 8000));
        assertEquals(LiveSalesActivity.class.getName(), next[0].getComponent().getClassName());
        // The room is started from the captured intent, and then started services are run so the
        // room's connections begin.
        Activity live = AppHost.start(next[0]);
        AppHost.runStartedServices();
        return live;
    }

    /** Taps the auction's row on the home list and shows the lot catalogue it opens. */
    private static Activity openFromHome(Activity home, String auctionId) {
        // homeRow waits for the list to load and scrolls the row into view before the click uses
        // its position and id.
        View row = homeRow(home, auctionId);
        AbsListView list = AppHost.firstList(home);
        int at = position(list, auctionId);
        list.performItemClick(row, at, list.getItemIdAtPosition(at));
        // If the click started nothing, next is null and the following line fails with a
        // NullPointerException.
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.start(next);
    }

    /** The home list's row of the auction, brought into view. */
    private static View homeRow(Activity home, String auctionId) {
        AbsListView list = AppHost.firstList(home);
        // The position is -1 until the auction list has loaded, so the test waits for both the
        // entry and laid-out children.
        assertTrue(AppHost.runUntil(() -> position(list, auctionId) >= 0 && list.getChildCount() > 0, 8000));
        int at = position(list, auctionId);
        list.setSelection(at);
        // The result is not checked; if the row never scrolls into view, the index below can miss
        // and yield null.
        AppHost.runUntil(() -> list.getFirstVisiblePosition() <= at && at <= list.getLastVisiblePosition(), 2000);
        // The child index is relative to the first visible position: position 7 with position 5
        // first visible gives child 2.
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /**
     * A linear scan that returns -1 when the auction is absent; items that are not
     * AuctionSummaryEntry, such as headers, are skipped.
     */
    private static int position(AbsListView list, String auctionId) {
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof AuctionSummaryEntry && auctionId.equals(((AuctionSummaryEntry) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    /** Signs the seed user in through the app's own login call, as the sign-in screen makes it. */
    private static void signIn() {
        // Signs in as the seed user cust-1, the only bidder registered for the shared server's
        // live sale.
        signIn("bidder@example.com", "standin-pass-1");
    }

    private static void signIn(String email, String password) {
        // After the sign-in, the test waits a fixed second and then drains the started-activity
        // queue, so later nextStartedActivity calls see only screens the test causes.
        AppHost.signIn(email, password);
        AppHost.runUntil(() -> false, 1000);
        while (AppHost.nextStartedActivity() != null) {
            // screens that a sign-in from the sign-in screen leads to are not followed here
        }
    }

    // ---- the stand-in over HTTP, as another client ----

    private static String login(String email, String password) throws Exception {
        // The token always comes from the shared server; per-test servers call serverToken with
        // their own URL instead.
        return AppHost.serverToken(sServer.url(), email, password);
    }

    /**
     * Lot numbers are compared as strings, so "2" does not match "02"; the lot's row_id is
     * returned.
     */
    private static String lotId(String auctionId, String number) throws Exception {
        for (JsonElement lot : call("GET", "auctions/" + auctionId + "/lots", null, null)
                .getAsJsonObject().getAsJsonArray("response")) {
            if (number.equals(lot.getAsJsonObject().get("lot_number").getAsString())) {
                return lot.getAsJsonObject().get("row_id").getAsString();
            }
        }
        throw new AssertionError("no lot " + number + " in " + auctionId);
    }

    /**
     * Reads the whole lot list again on each call, so callers always see the server's latest
     * values.
     */
    private static JsonObject lot(String auctionId, String lotId) throws Exception {
        for (JsonElement lot : call("GET", "auctions/" + auctionId + "/lots", null, null)
                .getAsJsonObject().getAsJsonArray("response")) {
            if (lotId.equals(lot.getAsJsonObject().get("row_id").getAsString())) {
                return lot.getAsJsonObject();
            }
        }
        throw new AssertionError("no lot " + lotId);
    }

    /** The "lot" message that the live room sends a bidder who connects to it: the lot on the block and its state. */
    private static JsonObject liveRoomLot() throws Exception {
        // The listener runs on OkHttp's thread and hands over "lot" messages through this
        // thread-safe queue; every other message type is ignored.
        java.util.concurrent.BlockingQueue<JsonObject> lots = new java.util.concurrent.LinkedBlockingQueue<>();
        // Only the leading "http" is replaced, so an https URL becomes wss. The token goes in the
        // query string.
        String url = sServer.url().replaceFirst("^http", "ws") + "live/auctions/" + LIVE_AUCTION
                + "/socket?access_token=" + login("other@example.com", "standin-pass-2");
        okhttp3.WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url).build(),
                new okhttp3.WebSocketListener() {
                    @Override
                    public void onMessage(okhttp3.WebSocket webSocket, String text) {
                        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
                        if ("lot".equals(message.get("message_type").getAsString())) {
                            lots.add(message);
                        }
                    }
                });
        try {
            // Waits at most 8 s for the first "lot" message, then closes the socket with code
            // 1000, the normal WebSocket closure, even when the wait fails.
            JsonObject lot = lots.poll(8, java.util.concurrent.TimeUnit.SECONDS);
            assertTrue("the live room sent no lot", lot != null);
            return lot;
        } finally {
            socket.close(1000, null);
        }
    }

    private static String lotIdOn(AuctionServerStandIn server, String auctionId, String number) throws Exception {
        // The swap lasts only for this call; finally restores the shared server, even when lotId
        // throws its AssertionError.
        AuctionServerStandIn kept = sServer;
        sServer = server;
        try {
            return lotId(auctionId, number);
        } finally {
            sServer = kept;
        }
    }

    /**
     * Checked exceptions are wrapped in IllegalStateException, so this can be called inside
     * runUntil lambdas.
     */
    private static JsonObject lotOn(AuctionServerStandIn server, String auctionId, String lotId) {
        AuctionServerStandIn kept = sServer;
        sServer = server;
        try {
            return lot(auctionId, lotId);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            sServer = kept;
        }
    }

    /**
     * Paths carry no leading slash, so they rely on url() ending in one.
     */
    private static JsonElement call(String method, String path, String token, JsonObject body) throws Exception {
        return AppHost.send(sServer.url() + path, method, token, body);
    }
}
