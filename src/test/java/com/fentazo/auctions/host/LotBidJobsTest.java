/*
 * Robolectric tests that drive the app from its launcher through Home, an auction's lot catalogue
 * and a lot's detail screen into bidding, bid groups, my bids, comments, documents and the spin
 * viewer. Each test checks both what the screens show and what the server then holds, read back
 * over its API with the seed user's own token. One server, built from the shipped seed plus a
 * second bidder and an extra lot, is started before any test and serves them all. The helpers
 * chain in a fixed order: openCatalogue sets the server address and signs in before tapping an
 * auction, tapLot and openPlaceBid go one screen deeper, and myMaxBid, myRegistration, myLot and
 * groupOf read the server's side. Before each test the event bus and alert queue are reset, and
 * after each the second place-bid form setting is turned off again.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.CommentActivity;
import com.fentazo.auctions.ui.DocumentActivity;
import com.fentazo.auctions.ui.GroupDetailsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.PlaceBidActivity;
import com.fentazo.auctions.ui.SpincarWebViewActivity;
import com.fentazo.auctions.ui.UserAuctionBidsActivity;
import com.fentazo.auctions.ui.UserBidsAuctionsActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import de.greenrobot.event.EventBus;
import de.keyboardsurfer.android.widget.crouton.Crouton;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

import standin.server.AuctionServerStandIn;

/** Lot detail, bidding, bid groups, my bids, comments, spin view and documents, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LotBidJobsTest {

    /**
     * The seed user's credentials, used both by the app's sign-in and by token() for the test's
     * own server session.
     */
    private static final String EMAIL = "bidder@example.com";
    private static final String PASSWORD = "standin-pass-1";
    /**
     * Written into the seed's second user in startServer, so rivalBid can sign that user in and
     * bid against the seed user.
     */
    private static final String RIVAL_EMAIL = "rival@example.com";
    private static final String RIVAL_PASSWORD = "standin-pass-2";

    /**
     * Shared by every test and helper; its url() is joined directly with relative paths such as
     * "auctions/upcoming", so it must end with a separator.
     */
    private static AuctionServerStandIn sServer;
    /**
     * The seed user's server token, cached by token(); it stays null until the first call and is a
     * session apart from the app's own sign-in.
     */
    private static String sToken;

    @BeforeClass
    public static void startServer() throws Exception {

        // The shipped seed, with the second bidder signed up and a lot that only the rival tests bid on.
        JsonObject seed = AppHost.seed();
        // Index 1 is the seed's second user, so the seed must hold at least two users; its email
        // and password are overwritten with known values.
        JsonObject rival = seed.getAsJsonArray("users").get(1).getAsJsonObject();
        rival.addProperty("email", RIVAL_EMAIL);
        rival.addProperty("password", RIVAL_PASSWORD);
        // Added after the first seed auction's existing lots, so the lots already there keep their
        // row numbers.
        JsonObject lot = new JsonObject();
        lot.addProperty("lot_number", "6");
        lot.addProperty("title", "Brass lamp");
        lot.addProperty("starting_price", "30");
        lot.addProperty("images", 1);
        lot.addProperty("description", "Brass, rewired.");
        seed.getAsJsonArray("auctions").get(0).getAsJsonObject().getAsJsonArray("lots").add(lot);
        // start() returns the server itself, so it can be kept in one step.
        sServer = new AuctionServerStandIn(seed).start();
        // Publishes the server's address under this property before any test runs.
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs once after the last test of the class.
        sServer.shutdown();
    }

    @Test
    public void lotDetailShowsTheLotAndRecordsWatchAndFollow() throws Exception {
        // First auction row, first lot row, with the seed user signed in.
        Activity detail = openLot(0, 0, true);
        JsonObject lot = lotOf(0, 0);
        String lotId = lot.get("row_id").getAsString();
        // Read without a token: the lot's public data, used as the text the screen must show.
        JsonObject full = get("lots/" + lotId).getAsJsonObject().getAsJsonObject("response");
        String title = full.get("title").getAsString();
        // Waits up to 8000 ms for the title, since the detail screen fills in after it starts.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(detail).contains(title), 8000));
        // The visible lines are joined with newlines so the patterns below can tell one line from
        // the next.
        String shown = String.join("\n", AppHost.visibleText(detail));
        assertTrue(shown, shown.contains(full.get("description").getAsString()));
        assertTrue(shown, shown.contains(full.get("condition").getAsString()));
        // With (?s) the outer .* may cross lines, but [^\n]* keeps both estimates on one line with
        // low before high; for low 100 and high 150 a line "£100 - £150" matches.
        assertTrue(shown, shown.matches("(?s).*" + full.get("estimate_low").getAsString() + "[^\n]*"
                + full.get("estimate_high").getAsString() + ".*"));
        // The current bid is followed by the count of bids, in one pair of brackets.
        assertTrue(shown, shown.matches("(?s).*\\d \\(1 bid\\).*"));

        // The watch action, whose icon is a placeholder, shows its word for the lot's state.
        assertTrue(AppHost.visibleText(detail).contains(detail.getString(R.string.item_review_menu_watch)));
        // Picks the watch item as if from the menu; the server must then mark the lot as watched
        // for the seed user.
        shadowOf(detail).clickMenuItem(R.id.menu_watch);
        // myLot reads the lot with the seed user's token, so is_watched is that user's state.
        assertTrue(AppHost.runUntil(() -> myLot(lotId).get("is_watched").getAsBoolean(), 8000));
        // After the change the menu's label turns to the unwatch word.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(detail).contains(detail.getString(R.string.item_review_menu_unwatch)), 8000));

        // The follow button must be on screen before it is clicked.
        View follow = detail.findViewById(R.id.btnWatchArtist);
        assertTrue(follow.isShown());
        follow.performClick();
        // Following is recorded on the lot's first artist record, not on the lot itself.
        assertTrue(AppHost.runUntil(() -> myLot(lotId).getAsJsonArray("artist_records").get(0)
                .getAsJsonObject().get("is_watched").getAsBoolean(), 8000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bidPlacedChangedAndDeletedFromLotDetailIsRecordedByServer() throws Exception {
        // Second lot row of the first auction, on a 360 by 640 dp screen set by the annotation.
        Activity detail = openLot(0, 1, true);
        String lotId = lotOf(0, 1).get("row_id").getAsString();
        // The starting price may carry decimals: "120.00" parses to 120.0 and is cut to "120", the
        // same whole-unit form myMaxBid answers.
        String asking = "" + (int) Double.parseDouble(myLot(lotId).get("starting_price").getAsString());
        Activity placeBid = openPlaceBid(detail);
        EditText amount = placeBid.findViewById(R.id.view_placebid_bid_edittext);
        // The lot's picture leaves the amount field in the window; the field says what it asks for.
        android.widget.ImageView picture = placeBid.findViewById(R.id.view_auctioninfo_image);
        // The amount field is checked only after the picture has a drawable, because the picture's
        // size is what could push the field out of view.
        assertTrue(AppHost.runUntil(() -> picture.getDrawable() != null, 8000));
        // The condition never holds; the call only lets the app run for 200 ms so the layout
        // settles after the picture loads.
        AppHost.runUntil(() -> false, 200);
        // getGlobalVisibleRect is true only when some part of the field lies inside the window.
        assertTrue(amount.getGlobalVisibleRect(new android.graphics.Rect()));
        assertEquals(placeBid.getString(R.string.hint_max_bid), String.valueOf(amount.getHint()));
        // Bidding exactly the asking price, which the server must accept.
        amount.setText(asking);
        placeBid.findViewById(R.id.view_placebid_button).performClick();
        // The server's record of the bid, in whole units, must equal the amount typed.
        assertTrue(AppHost.runUntil(() -> asking.equals(myMaxBid(lotId)), 8000));

        // The same form is used again with 50 more, e.g. 120 gives "170"; the server's max bid
        // must change to it.
        String higher = "" + (Integer.parseInt(asking) + 50);
        amount.setText(higher);
        placeBid.findViewById(R.id.view_placebid_button).performClick();
        assertTrue(AppHost.runUntil(() -> higher.equals(myMaxBid(lotId)), 8000));
        // Closing the form leaves the detail screen on top, so its menu and bid box are what the
        // next steps use.
        placeBid.finish();
        // The lot's bid box shows the bid after its label, with one Edit bid button.
        shadowOf(detail).clickMenuItem(R.id.menu_refresh);
        // The bid box of the lot detail, also where openPlaceBid finds its button.
        View box = detail.findViewById(R.id.absenteeBidView);
        // The box shows pounds with two decimals, e.g. "£170.00".
        String shownBid = "£" + higher + ".00";
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(box).contains(shownBid), 8000));
        java.util.List<String> boxText = AppHost.visibleText(box);
        // The amount must be the next visible text after the "your bid" label; both indexes come
        // from the same list of lines.
        assertEquals(boxText.indexOf(detail.getString(R.string.lot_review_your_bid)) + 1, boxText.indexOf(shownBid));
        // Exactly one Edit bid button, counted by its label.
        assertEquals(1, java.util.Collections.frequency(boxText, detail.getString(R.string.btn_edit_bid)));

        // The second place-bid screen (a build setting) offers to delete the bid.
        DefaultBuildRules.getInstance().setUsePlaceBidV2Fragment(true);
        // Opened with the second form setting on, which resetSettings turns off after the test.
        Activity deleteBid = openPlaceBid(detail);
        // Its amounts are listed under the bid box.
        assertTrue(AppHost.runUntil(() -> deleteBid.findViewById(R.id.placebid_amount_list).getHeight() > 0, 8000));
        // In the second form this button deletes the bid; it must show and carry the delete label.
        Button delete = deleteBid.findViewById(R.id.view_item_editbid_button);
        assertTrue(delete.isShown());
        assertEquals(deleteBid.getString(R.string.btn_delete_bid), delete.getText().toString());
        delete.performClick();
        // The confirmation is found by its message, over this screen only.
        String ask = deleteBid.getString(R.string.dialog_delete_bid);
        // A lambda cannot assign a local, so a one-element array carries the dialog found inside
        // the condition out of it.
        AlertDialog[] confirm = new AlertDialog[1];
        assertTrue(AppHost.runUntil(() -> (confirm[0] = shownDialog(deleteBid, ask)) != null, 8000));
        // Confirming sends the delete; the server must then hold no bid on the lot.
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> myMaxBid(lotId) == null, 8000));
        // With no bid on the lot, the form offers no delete.
        deleteBid.finish();
        // A refresh of the detail screen must drop the old amount from the bid box.
        shadowOf(detail).clickMenuItem(R.id.menu_refresh);
        assertTrue(AppHost.runUntil(() -> !AppHost.visibleText(box).contains(shownBid), 8000));
        // A fresh form opened with no bid on the lot.
        Activity noBid = openPlaceBid(detail);
        assertTrue(AppHost.runUntil(() -> noBid.findViewById(R.id.placebid_amount_list).getHeight() > 0, 8000));
        // The delete button is present in the layout but must not be shown.
        assertFalse(noBid.findViewById(R.id.view_item_editbid_button).isShown());
    }

    @Test
    public void bidBelowTheAskingPriceIsRefusedWithAMessage() throws Exception {
        // Fifth lot row of the first auction.
        Activity detail = openLot(0, 4, true);
        String lotId = lotOf(0, 4).get("row_id").getAsString();
        // Whole-unit asking price; one below it is sent.
        int asking = (int) Double.parseDouble(myLot(lotId).get("starting_price").getAsString());
        Activity placeBid = openPlaceBid(detail);
        ((EditText) placeBid.findViewById(R.id.view_placebid_bid_edittext)).setText("" + (asking - 1));
        // The refusal must show as the low-bid message and nothing may reach the server.
        placeBid.findViewById(R.id.view_placebid_button).performClick();
        String refused = placeBid.getString(R.string.error_bid_low);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(placeBid).contains(refused), 8000));
        // assertEquals with null: no bid on this lot is recorded for the seed user.
        assertEquals(null, myMaxBid(lotId));
        // Turned, the screen counts the sale's time down on its new instance alone.
        PlaceBidActivity turned = (PlaceBidActivity) AppHost.rotate(placeBid);
        // The countDownTimer fields are read directly: the new instance must own a timer and the
        // old one's field must be null.
        assertTrue(turned.countDownTimer != null && ((PlaceBidActivity) placeBid).countDownTimer == null);
    }

    @Test
    public void refreshInTheLotScreensMenuShowsARivalsBid() throws Exception {
        // The same lot row as the refused-bid test, with a rival's bid made at the server.
        Activity detail = openLot(0, 4, true);
        String lotId = lotOf(0, 4).get("row_id").getAsString();
        // Refresh is an item of the lot screen's own menu, shown on a timed lot.
        androidx.appcompat.widget.Toolbar toolbar = AppHost.findView(detail.getWindow().getDecorView(),
                androidx.appcompat.widget.Toolbar.class);
        // Waits until the toolbar's menu holds the refresh item and shows it.
        assertTrue(AppHost.runUntil(() -> toolbar.getMenu().findItem(R.id.menu_refresh) != null
                && toolbar.getMenu().findItem(R.id.menu_refresh).isVisible(), 8000));
        // The screen must show the lot before the rival's bid is made, so the refresh is what
        // brings the new bid in.
        String title = lotOf(0, 4).get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(detail).contains(title), 8000));
        // rivalBid answers the server's new current bid; if it answers "35", the text sought is
        // "£35 (1 bid)".
        String current = rivalBid(lotId, 1000);
        String shown = "£" + current + " (1 bid)";
        // Before the refresh the screen must not show the rival's bid yet.
        assertFalse(String.join("\n", AppHost.visibleText(detail)).contains(shown));
        // Chosen from the menu, as from the bar or its overflow, where the screen's width puts it.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.menu_refresh, 0));
        // performIdentifierAction returned true above; the new current bid with its count must
        // then appear.
        assertTrue(AppHost.runUntil(() -> String.join("\n", AppHost.visibleText(detail)).contains(shown), 8000));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void secondBidFormTakesAHigherAmountAfterARefusedBid() throws Exception {
        // Set before the form opens, so the place-bid screen uses its second form; resetSettings
        // clears it.
        DefaultBuildRules.getInstance().setUsePlaceBidV2Fragment(true);
        // Sixth lot row of the first auction.
        Activity detail = openLot(0, 5, true);
        JsonObject lot = lotOf(0, 5);
        String lotId = lot.get("row_id").getAsString();
        Activity form = openPlaceBid(detail);
        // The list of amounts the second form offers to choose from.
        AbsListView amounts = form.findViewById(R.id.placebid_amount_list);
        // Waits until more than three amounts are loaded and at least one row is drawn.
        assertTrue(AppHost.runUntil(() -> amounts.getCount() > 3 && amounts.getChildCount() > 0, 8000));
        // The form names the lot it bids on, and its spending limit has its word.
        java.util.List<String> shown = AppHost.visibleText(form);
        // The list's text is passed as the failure message so a miss shows what was on screen.
        assertTrue(shown.toString(), shown.contains(lot.get("title").getAsString()));
        assertTrue(shown.toString(), shown.contains(form.getString(R.string.spending_limit_label)));
        assertTrue(shown.toString(), shown.contains(form.getString(R.string.lot_number, lot.get("lot_number").getAsString())));

        // A rival raises the price while the form is open: its first amount is refused.
        double current = Double.parseDouble(rivalBid(lotId, 1000));
        // In the second form the place button is view_item_placebid_button, not
        // view_placebid_button.
        View place = form.findViewById(R.id.view_item_placebid_button);
        // The form still offers the amounts it had before the rival's bid, so the amount it sends
        // is at or below the new current bid and the server refuses it.
        AppHost.tap(place);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(form).contains(form.getString(R.string.error_bid_low)), 8000));
        // The refused bid leaves no bid of the seed user on the lot.
        assertEquals(null, myMaxBid(lotId));
        // The next amount above the new current bid, from the same form, is taken.
        int higher = 0;
        // Each amount is cut to digits and dots, e.g. "£1,050" gives "1050"; the walk stops at the
        // first strictly above the current bid and needs such an amount in the list.
        while (Double.parseDouble(String.valueOf(amounts.getItemAtPosition(higher)).replaceAll("[^0-9.]", "")) <= current) {
            higher++;
        }
        // A null view is enough for the click; it chooses that position in the list.
        amounts.performItemClick(null, higher, amounts.getItemIdAtPosition(higher));
        // The same stripping as in the walk, so the chosen amount can be compared with the
        // server's record.
        String amount = String.valueOf(amounts.getItemAtPosition(higher)).replaceAll("[^0-9.]", "");
        AppHost.tap(place);
        // The server's whole-unit record must equal the chosen amount cut to an integer, e.g.
        // "1050.00" gives "1050".
        assertTrue(AppHost.runUntil(() -> ("" + (int) Double.parseDouble(amount)).equals(myMaxBid(lotId)), 8000));
    }

    @Test
    public void commentWrittenOnALotIsRecordedAndShownWithTheLot() throws Exception {
        // The catalogue is kept so the same lot can be opened again from it after the comment is
        // sent.
        Activity lots = openCatalogue(0, true);
        Activity detail = tapLot(lots, 0, 2);
        String lotId = lotOf(0, 2).get("row_id").getAsString();
        // The write-comment button of the lot detail.
        View write = detail.findViewById(R.id.writeComment);
        // The button shows with the lot; it answers once the lot's comments are bound.
        assertTrue(AppHost.runUntil(() -> write.isShown() && write.hasOnClickListeners(), 8000));
        // The click must start the comment screen at once, so the next started activity is read
        // right after it.
        write.performClick();
        Intent next = AppHost.nextStartedActivity();
        assertEquals(CommentActivity.class.getName(), next.getComponent().getClassName());
        // Starts the comment screen from the intent the detail screen sent.
        Activity comment = AppHost.start(next);
        String text = "Is the lid original?";
        ((EditText) comment.findViewById(R.id.text)).setText(text);
        // Sending is a menu item of the comment screen.
        shadowOf(comment).clickMenuItem(R.id.menu_send);
        // get throws a checked exception the condition cannot throw, so it is rethrown as
        // IllegalStateException, which fails the test.
        assertTrue(AppHost.runUntil(() -> {
            try {
                // The lot's comments, read without a token, must hold the text as one of them.
                return get("lots/" + lotId + "/comments").toString().contains(text);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, 8000));

        // A second tap on the same catalogue row opens a new detail screen, which must load the
        // comment with the lot.
        Activity again = tapLot(lots, 0, 2);
        // The comment is sought with textWhileScrolling, as for the other long screens of this
        // test.
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(again).contains(text), 8000));
    }

    @Test
    public void myBidsListsTheAuctionsBidOnAndTheirBids() throws Exception {
        // The user bids in a second open sale too: each sale is listed once.
        AppHost.sendOk(sServer.url() + "auctions/auc-4/registration", "POST", token(), new JsonObject());
        // The registration for auc-4 is posted first, then a 500 bid on that auction's first lot,
        // so the user has bids in two sales.
        JsonObject bid = new JsonObject();
        bid.addProperty("max_bid", "500");
        AppHost.sendOk(sServer.url() + "auctions/auc-4/lots/" + list("auctions/auc-4/lots").get(0)
                .getAsJsonObject().get("row_id").getAsString() + "/bids", "POST", token(), bid);
        // The app must know the server's address before it is launched.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // The third screen reached from the launcher is Home, and signing in follows it.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        signIn();
        // My bids must start the screen listing the auctions bid on.
        home.findViewById(R.id.lblMyBids).performClick();
        // A one-element array holds the intent found inside the condition.
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(UserBidsAuctionsActivity.class.getName(), next[0].getComponent().getClassName());
        Activity auctions = AppHost.start(next[0]);
        // The seed user's profile with its registrations, read with the test's own token.
        JsonObject me = get("users/me", token()).getAsJsonObject().getAsJsonObject("response");
        JsonObject registration = null;
        // Keeps the first registration that has bids and whose auction is "active"; once one is
        // found, the && stops further auction reads, and if none matches, registration stays null.
        for (JsonElement r : me.getAsJsonArray("registrations")) {
            if (registration == null && r.getAsJsonObject().getAsJsonArray("bids").size() > 0
                    && get("auctions/" + r.getAsJsonObject().get("auction_id").getAsString())
                    .getAsJsonObject().getAsJsonObject("response").get("status").getAsString().equals("active")) {
                registration = r.getAsJsonObject();
            }
        }
        // The chosen sale's title is what the list must show.
        String auctionId = registration.get("auction_id").getAsString();
        String auctionTitle = get("auctions/" + auctionId).getAsJsonObject().getAsJsonObject("response")
                .get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(auctions).contains(auctionTitle), 8000));
        // runUntil answering false means the count was never other than 2 during 3000 ms, so both
        // sales are listed and neither twice.
        assertFalse(AppHost.runUntil(() -> AppHost.firstList(auctions).getCount() != 2, 3000));
        // Opened a second time in the same run, the screen lists them again, once each.
        home.findViewById(R.id.lblMyBids).performClick();
        // Only the start of the auctions screen counts, other starts queued before it are passed
        // over.
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(UserBidsAuctionsActivity.class.getName()), 8000));
        // A second instance of the screen in the same run must give the same list.
        Activity reopened = AppHost.start(next[0]);
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(reopened).contains(auctionTitle), 8000));
        assertFalse(AppHost.runUntil(() -> AppHost.firstList(reopened).getCount() != 2, 3000));
        // The list of the first instance, used for the width check and the tap below.
        AbsListView list = AppHost.firstList(auctions);
        // Each sale takes a row of the list's width: a grid's next row starts under the last cell of
        // the row before, and so was drawn over a taller cell beside it.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        // The first sale opens the screen of its bids.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(UserAuctionBidsActivity.class.getName(), next[0].getComponent().getClassName());
        Activity bids = AppHost.start(next[0]);
        // The first bid of the chosen registration names a lot whose title must be listed.
        String bidLotId = registration.getAsJsonArray("bids").get(0).getAsJsonObject().get("lot_id").getAsString();
        String bidLotTitle = myLot(bidLotId).get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(bids).contains(bidLotTitle), 8000));
        // Every lot of the sale on which the seed user holds no bid must be left out of the list.
        for (JsonElement lot : list("auctions/" + auctionId + "/lots")) {
            String id = lot.getAsJsonObject().get("row_id").getAsString();
            if (myMaxBid(id) == null) {
                String other = lot.getAsJsonObject().get("title").getAsString();
                assertFalse(other, AppHost.textWhileScrolling(bids).contains(other));
            }
        }

        // The spending-limit box must show before it is edited.
        assertTrue(bids.findViewById(R.id.view_max_spendable).isShown());
        bids.findViewById(R.id.btnEdit).performClick();
        ((EditText) bids.findViewById(R.id.inputMaxSpendable)).setText("2500");
        // The new limit is saved from the same screen.
        bids.findViewById(R.id.btnSave).performClick();
        // max_spendable may be JSON null, which is mapped to a Java null so the comparison fails
        // until the server holds "2500".
        assertTrue(AppHost.runUntil(() -> "2500".equals(myRegistration(auctionId).get("max_spendable").isJsonNull()
                ? null : myRegistration(auctionId).get("max_spendable").getAsString()), 8000));
    }

    @Test
    public void pastSaleBidsAreListedOnNamedTabs() throws Exception {
        // Same start as the my-bids test: server address, Home, then sign-in.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        signIn();
        // The past-bids entry of Home.
        home.findViewById(R.id.lblMyPastBids).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        Activity pastBids = AppHost.start(next[0]);
        // The screen's action bar title must be the past-bids word.
        assertEquals(pastBids.getString(R.string.menudrawer_my_past_bids),
                String.valueOf(((androidx.appcompat.app.AppCompatActivity) pastBids).getSupportActionBar().getTitle()));
        // The first list of the screen, which holds one row per past sale.
        AbsListView list = AppHost.firstList(pastBids);
        // The first row is a sale once the list has loaded (before, it is the loading row, which takes no tap).
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0 && list.getItemAtPosition(0) != null, 8000));
        // The first sale opens its bids.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The bids screen's own start: sign-in may have queued another screen before it.
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(UserAuctionBidsActivity.class.getName()), 8000));
        Activity bids = AppHost.start(next[0]);
        // A past sale's bids: all, won and lost, each list named on a tab.
        java.util.List<String> tabs = java.util.Arrays.asList(bids.getString(R.string.activity_livesales_lots_all),
                bids.getString(R.string.activity_livesales_live_won), bids.getString(R.string.activity_livesales_live_lost));
        // All three tab names must be on screen at once.
        assertTrue(AppHost.visibleText(bids).containsAll(tabs));
        // Turned, the screen keeps its tabs.
        Activity turned = AppHost.rotate(bids);
        // The turned screen is given 5000 ms to show the tabs again.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(turned).containsAll(tabs), 5000));
    }

    @Test
    public void lotDocumentsAreListedAndOneOpensAtTheServersAddress() throws Exception {
        // Third lot row of the first auction.
        Activity detail = openLot(0, 2, true);
        String lotId = lotOf(0, 2).get("row_id").getAsString();
        // The lot's documents as the server gives them to the seed user.
        JsonArray documents = myLot(lotId).getAsJsonArray("document_repository");
        View open = detail.findViewById(R.id.btnOpen);
        // The open button shows only once the lot has loaded; its isShown is polled.
        assertTrue(AppHost.runUntil(open::isShown, 8000));
        open.performClick();
        // The open button must start the documents screen right away.
        Intent next = AppHost.nextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), next.getComponent().getClassName());
        Activity docs = AppHost.start(next);
        // Each document named by the server must be listed by its name.
        for (JsonElement d : documents) {
            String name = d.getAsJsonObject().get("name").getAsString();
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(docs).contains(name), 8000));
        }
        AbsListView list = docs.findViewById(R.id.documentList);
        // The first document asks before it is downloaded.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // The message of the download confirmation.
        String ask = docs.getString(R.string.alert_download_documents);
        AlertDialog[] confirm = new AlertDialog[1];
        assertTrue(AppHost.runUntil(() -> (confirm[0] = shownDialog(docs, ask)) != null, 8000));
        // The confirm button leads to a view intent for the document's address.
        confirm[0].getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] view = new Intent[1];
        // Other starts may come first; only a view intent is taken.
        assertTrue(AppHost.runUntil(() -> (view[0] = AppHost.nextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(view[0].getAction()), 8000));
        // Only the part up to the signature parameter is compared; its value is not checked.
        String prefix = sServer.url() + "files/" + lotId + "-1.pdf?signature=";
        assertTrue(view[0].getDataString(), view[0].getDataString().startsWith(prefix));
    }

    @Test
    public void spinViewOfALotLoadsTheViewerTheServerNames() throws Exception {
        // Fourth lot row, opened without signing in.
        Activity detail = openLot(0, 3, false);
        String lotId = lotOf(0, 3).get("row_id").getAsString();
        // The 360 view card must show before it is tapped.
        View spin = detail.findViewById(R.id.cv_360_view);
        assertTrue(AppHost.runUntil(spin::isShown, 8000));
        spin.performClick();
        Intent next = AppHost.nextStartedActivity();
        assertEquals(SpincarWebViewActivity.class.getName(), next.getComponent().getClassName());
        Activity viewer = AppHost.start(next);
        // The viewer page's address, read from the server without a token.
        String page = get("lots/" + lotId + "/spincar").getAsJsonObject().get("url").getAsString();
        assertTrue(AppHost.runUntil(() -> {
            // The WebView is searched again on each check, so it may be created after the screen
            // starts.
            WebView web = webView(viewer.getWindow().getDecorView());
            // The shadow records the last URL the WebView was told to load.
            return web != null && page.equals(shadowOf(web).getLastLoadedUrl());
        }, 8000));
    }

    @After
    public void resetSettings() {
        // Every test starts with the first place-bid form unless it turns this on itself.
        DefaultBuildRules.getInstance().setUsePlaceBidV2Fragment(false);
    }

    /**
     * A new process: the event bus and the alert queue are the libraries' statics, which the test
     * sandbox keeps from test to test together with the last test's screens and its half-delivered
     * main-thread events (the looper's messages are dropped between tests, the bus's are not).
     */
    @Before
    public void newProcess() throws Exception {
        // The field is not public, so reflection with setAccessible is needed; a null default
        // makes EventBus.getDefault() build a new bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // Drops any alerts still queued or on screen from the last test.
        Crouton.cancelAllCroutons();
    }

    // ---- helpers ----

    /** From the launcher: Home, the auction at that row, its lot catalogue, the lot at that row. */
    private static Activity openLot(int auctionRow, int lotRow, boolean signedIn) throws Exception {
        // Opens the catalogue and then taps the lot in it, both by row.
        return tapLot(openCatalogue(auctionRow, signedIn), auctionRow, lotRow);
    }

    /** From the launcher: Home, then the auction at that row; its lot catalogue. */
    private static Activity openCatalogue(int auctionRow, boolean signedIn) throws Exception {
        // The app reads the server address before it is launched, so this comes first.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // Index 2 of the screens reached from the launcher is Home, the third of three.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        // Sign-in comes after Home is up and before any auction is tapped.
        if (signedIn) {
            signIn();
        }
        // Home's first list holds the auctions.
        AbsListView list = AppHost.firstList(home);
        // Waits until the list has the row and at least one row is drawn.
        assertTrue(AppHost.runUntil(() -> list.getCount() > auctionRow && list.getChildCount() > 0, 8000));
        // Scrolls the row into view, then lets the layout run for 200 ms.
        list.setSelection(auctionRow);
        AppHost.runUntil(() -> false, 200);
        // The child index is the row minus the first visible position, e.g. row 5 with row 3 first
        // on screen is child 2.
        View row = list.getChildAt(auctionRow - list.getFirstVisiblePosition());
        list.performItemClick(row, auctionRow, list.getItemIdAtPosition(auctionRow));
        // The tap must start the lot catalogue at once.
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.start(next);
    }

    /** Taps the lot at that row of the catalogue; the lot's detail screen. */
    private static Activity tapLot(Activity lots, int auctionRow, int lotRow) throws Exception {
        // The lot's title from the server's list is what the catalogue must show before it is
        // tapped.
        String lotTitle = lotOf(auctionRow, lotRow).get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).contains(lotTitle), 8000));
        // The first RecyclerView on screen holds the lots.
        RecyclerView recycler = recycler(lots.getWindow().getDecorView());
        // Scrolls to the lot and lets the layout run, so findViewByPosition finds the drawn row.
        recycler.scrollToPosition(lotRow);
        AppHost.runUntil(() -> false, 200);
        View lotView = recycler.getLayoutManager().findViewByPosition(lotRow);
        lotView.performClick();
        Intent detail = AppHost.nextStartedActivity();
        // The lot detail screen must be the next started.
        assertEquals(ItemReviewSinglePaneActivity.class.getName(), detail.getComponent().getClassName());
        return AppHost.start(detail);
    }

    /** Taps the bid button of the lot detail's bid box; the place-bid screen that opens. */
    private static Activity openPlaceBid(Activity detail) {
        // The bid box must show before its button is tapped.
        View box = detail.findViewById(R.id.absenteeBidView);
        assertTrue(AppHost.runUntil(box::isShown, 8000));
        // The bid button inside the box, not another of the same id elsewhere.
        box.findViewById(R.id.view_item_placebid_button).performClick();
        Intent next = AppHost.nextStartedActivity();
        assertEquals(PlaceBidActivity.class.getName(), next.getComponent().getClassName());
        return AppHost.start(next);
    }

    /** The seed user's maximum bid on the lot as the server holds it (whole units), or null. */
    private static String myMaxBid(String lotId) {
        // Walks every registration and answers the first bid on the lot, cut to whole units, e.g.
        // "170.00" gives "170"; checked exceptions are rethrown so it can be called inside
        // conditions.
        try {
            JsonObject me = get("users/me", token()).getAsJsonObject().getAsJsonObject("response");
            for (JsonElement r : me.getAsJsonArray("registrations")) {
                for (JsonElement b : r.getAsJsonObject().getAsJsonArray("bids")) {
                    if (lotId.equals(b.getAsJsonObject().get("lot_id").getAsString())) {
                        return "" + (int) Double.parseDouble(b.getAsJsonObject().get("max_bid").getAsString());
                    }
                }
            }
            // No registration holds a bid on the lot.
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed user's registration for the auction as the server holds it. */
    private static JsonObject myRegistration(String auctionId) {
        // Answers the first registration for that auction, or null when there is none; callers
        // read it without a null check.
        try {
            JsonObject me = get("users/me", token()).getAsJsonObject().getAsJsonObject("response");
            for (JsonElement r : me.getAsJsonArray("registrations")) {
                if (auctionId.equals(r.getAsJsonObject().get("auction_id").getAsString())) {
                    return r.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs the seed user in with the login call of the sign-in screen (AuthActivity.login). */
    private static void signIn() {
        // Uses AppHost with the seed user's credentials, so the app holds its own session.
        AppHost.signIn(EMAIL, PASSWORD);
    }

    /** The lot as the server gives it to the seed user (in a session of the test's own). */
    private static JsonObject myLot(String lotId) {
        // Read with the cached token so per-user fields such as is_watched are the seed user's;
        // errors are rethrown unchecked for use inside conditions.
        try {
            return get("lots/" + lotId, token()).getAsJsonObject().getAsJsonObject("response");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The second bidder's bid on the lot at the server, with that maximum; answers the lot's new current bid. */
    private static String rivalBid(String lotId, int max) throws Exception {
        // The body of the rival's bid, with its maximum as a string.
        JsonObject bid = new JsonObject();
        bid.addProperty("max_bid", "" + max);
        // The lot's auction is read from the lot itself, so the bid's address needs only the lot
        // id.
        String auctionId = myLot(lotId).getAsJsonObject("auction").get("row_id").getAsString();
        // A rival token is fetched on every call, not cached; the answer's amount is the lot's
        // current bid after this bid.
        return AppHost.sendOk(sServer.url() + "auctions/" + auctionId + "/lots/" + lotId + "/bids", "POST",
                AppHost.serverToken(sServer.url(), RIVAL_EMAIL, RIVAL_PASSWORD), bid).getAsJsonObject()
                .getAsJsonObject("response").get("amount").getAsString();
    }

    private static String token() throws Exception {
        // Fetched once on first use and kept for every later test of the class.
        if (sToken == null) {
            sToken = AppHost.serverToken(sServer.url(), EMAIL, PASSWORD);
        }
        return sToken;
    }

    /** The dialog with that message shown over that screen, or null. */
    private static AlertDialog shownDialog(Activity screen, String message) {
        // Looks only at dialogs Robolectric recorded as shown.
        for (android.app.Dialog dialog : ShadowAlertDialog.getShownDialogs()) {
            // A dialog's context may wrap the activity, so wrappers are peeled until the screen or
            // a plain context is reached.
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != screen) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // The dialog must be showing, belong to this screen, be an AlertDialog and carry
            // exactly that message; contentEquals compares with a CharSequence.
            if (dialog.isShowing() && context == screen && dialog instanceof AlertDialog
                    && message.contentEquals(shadowOf((AlertDialog) dialog).getMessage())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    /**
     * Depth-first search in child order; answers the first WebView found or null.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = webView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RecyclerView recycler(View view) {
        // Only a shown RecyclerView is answered, so hidden ones and those under hidden parents are
        // passed over.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = recycler(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonObject lotOf(int auctionRow, int lotRow) throws Exception {
        // Rows index the server's upcoming auctions and then that auction's lots; the helpers tap
        // the same row numbers on screen.
        String auctionId = list("auctions/upcoming").get(auctionRow).getAsJsonObject().get("row_id").getAsString();
        return list("auctions/" + auctionId + "/lots").get(lotRow).getAsJsonObject();
    }

    private static JsonArray list(String path) throws Exception {
        // List calls carry their items in the response array.
        return get(path).getAsJsonObject().getAsJsonArray("response");
    }

    private static JsonElement get(String path) throws Exception {
        // Reads without a token, as a signed-out caller.
        return get(path, null);
    }

    private static JsonElement get(String path, String token) throws Exception {
        // A GET with no body, with the token when one is given.
        return AppHost.send(sServer.url() + path, "GET", token, null);
    }

    @Test
    public void bidPutInAGroupOpensTheGroupWithItsLotsAndSavesHowManyToWin() throws Exception {
        // Fourth lot row of the first auction, signed in.
        Activity detail = openLot(0, 3, true);
        String lotId = lotOf(0, 3).get("row_id").getAsString();
        String auctionId = myLot(lotId).getAsJsonObject("auction").get("row_id").getAsString();
        // The first either-or group of the seed user's registration; its name and lot count before
        // the bid.
        JsonObject group = myRegistration(auctionId).getAsJsonObject("either_or").getAsJsonArray("groups")
                .get(0).getAsJsonObject();
        String name = group.get("name").getAsString();
        int lotsBefore = group.get("lot_count").getAsInt();
        Activity chose = openPlaceBid(detail);
        // The chosen-group button lists the groups to choose from.
        chose.findViewById(R.id.view_placebid_chosengroup_button).performClick();
        // Each group's row is the formatted group label with its name.
        String row = chose.getString(R.string.fragment_groupdetails_group, name);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(chose).contains(row), 8000));
        AbsListView groups = chose.findViewById(R.id.view_groupselect_listview);
        // The first group in the list is the one read from the server above.
        groups.performItemClick(groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));
        // The form then shows the group word, a space and the name.
        String chosen = chose.getString(R.string.fragment_placebid_group) + " " + name;
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(chose).contains(chosen), 8000));
        // Turned after the choice, the screen still bids in the group.
        Activity placeBid = AppHost.rotate(chose);
        // The turned screen keeps the chosen group.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(placeBid).contains(chosen), 8000));

        // Bidding the whole-unit asking price into the group.
        String asking = "" + (int) Double.parseDouble(myLot(lotId).get("starting_price").getAsString());
        ((EditText) placeBid.findViewById(R.id.view_placebid_bid_edittext)).setText(asking);
        // Placing the bid must lead to the group's detail screen.
        placeBid.findViewById(R.id.view_placebid_button).performClick();
        Intent[] next = new Intent[1];
        // The place-bid screen opens the group with the bid's lot in it (other screens may start first).
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(GroupDetailsActivity.class.getName()), 8000));
        // After the bid the server's first group holds one lot more.
        JsonObject held = myRegistration(auctionId).getAsJsonObject("either_or").getAsJsonArray("groups")
                .get(0).getAsJsonObject();
        int lots = held.get("lot_count").getAsInt();
        assertEquals(lotsBefore + 1, lots);

        Activity details = AppHost.start(next[0]);
        // The lot count, formatted as the screen's string, must show.
        String count = details.getString(R.string.fragment_groupdetails_lots, lots);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(details).contains(count), 8000));
        // A lot is listed only when the seed user's bid on it belongs to the group.
        for (JsonElement lot : list("auctions/" + auctionId + "/lots")) {
            String title = lot.getAsJsonObject().get("title").getAsString();
            String id = lot.getAsJsonObject().get("row_id").getAsString();
            boolean inGroup = name.equals(groupOf(auctionId, id));
            assertEquals(title, inGroup, AppHost.textWhileScrolling(details).contains(title));
        }
        // "Win at most N of these lots": the choices run from 1 to one less than the group's lots.
        android.widget.Spinner quantity = details.findViewById(R.id.view_groupdetails_quantity_spinner);
        // With 4 lots the spinner offers 3 choices, 1 to 3.
        assertEquals(lots - 1, quantity.getCount());
        // The progress bar turning gone marks the save as done.
        View progress = details.findViewById(R.id.progressBar);
        details.findViewById(R.id.view_groupdetails_save_button).performClick();
        assertTrue(AppHost.runUntil(() -> progress.getVisibility() == View.GONE, 8000));
        // The saved quantity is one less than the group's lot count.
        assertEquals(lots - 1, myRegistration(auctionId).getAsJsonObject("either_or").getAsJsonArray("groups")
                .get(0).getAsJsonObject().get("quantity").getAsInt());

        // The bid edited from the lot screen's Edit bid to a higher amount stays in its group.
        shadowOf(detail).clickMenuItem(R.id.menu_refresh);
        // Refresh, then 1000 ms for the detail screen to load the bid before Edit bid is opened.
        AppHost.runUntil(() -> false, 1000);
        // The edit form must still name the group.
        Activity edit = openPlaceBid(detail);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(edit).contains(chosen), 8000));
        String higher = "" + (Integer.parseInt(asking) + 50);
        ((EditText) edit.findViewById(R.id.view_placebid_bid_edittext)).setText(higher);
        edit.findViewById(R.id.view_placebid_button).performClick();
        // The new amount, 50 above the asking price, must reach the server.
        assertTrue(AppHost.runUntil(() -> higher.equals(myMaxBid(lotId)), 8000));
        // The bid keeps its group and the group keeps its lot count.
        assertEquals(name, groupOf(auctionId, lotId));
        assertEquals(lots, myRegistration(auctionId).getAsJsonObject("either_or").getAsJsonArray("groups")
                .get(0).getAsJsonObject().get("lot_count").getAsInt());

        // Delete, then OK: the group is gone from the server.
        details.findViewById(R.id.view_groupdetails_delete_button).performClick();
        // Lets the delete confirmation appear before its OK is pressed.
        AppHost.runUntil(() -> false, 200);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The group is looked for by its name in the groups' JSON text.
        assertTrue(AppHost.runUntil(() -> !myRegistration(auctionId).getAsJsonObject("either_or")
                .getAsJsonArray("groups").toString().contains("\"name\":\"" + name + "\""), 8000));
    }

    /** The group of the seed user's bid on the lot as the server holds it, or null. */
    private static String groupOf(String auctionId, String lotId) {
        // Answers the group_id of the first bid on the lot in that registration, or null when the
        // bid has no group or there is no bid.
        for (JsonElement b : myRegistration(auctionId).getAsJsonArray("bids")) {
            JsonObject bid = b.getAsJsonObject();
            if (lotId.equals(bid.get("lot_id").getAsString())) {
                return bid.has("group_id") ? bid.get("group_id").getAsString() : null;
            }
        }
        return null;
    }
}
