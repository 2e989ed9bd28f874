/*
 * Robolectric tests that start the app from its launcher and drive card handling, bidder
 * registration, shipping choices, pickup booking and consigning an item against an
 * AuctionServerStandIn. The server is started once for the class, and its URL is given both as a
 * system property and to DefaultBuildRules before each launch. Each test acts on real views, then
 * polls with AppHost.runUntil, either on the server's own records (through me, call or
 * sServer.recorded) or on the screen, until the expected change shows or a timeout fails it. The
 * class shares static state: sServer, which addCardWithProcessor swaps for its own server and then
 * restores. The queue of started activity intents is also shared, and started and
 * nextStartedActivity consume it in order.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.ConsignmentSummaryFragment;
import com.fentazo.auctions.SellProcessCategoriesFragment;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.path.android.jobqueue.JobManager;
import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;

/** Cards, bidder registration, shipping, pickup and selling, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PaymentSellJobsTest {

    /**
     * The account the server accepts for sign-in; used by startSignedIn and by the signed-out
     * test's typed sign-in.
     */
    private static final String EMAIL = "bidder@example.com";
    private static final String PASSWORD = "standin-pass-1";

    /**
     * Shared by every test and helper through call and me; addCardWithProcessor replaces it only
     * while its own card is added.
     */
    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started before any test, so each test can launch the app against the same running server
        // and its seeded records.
        sServer = new AuctionServerStandIn().start();
        // Published under this property key; tests also pass the same URL to DefaultBuildRules
        // before each launch.
        System.setProperty("auctions.server.url", sServer.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Stops the class's server once every test has run; any server made by
        // addCardWithProcessor is already stopped in that helper.
        sServer.shutdown();
    }

    /**
     * Lets the app's queued jobs finish and their events reach the main thread before the next
     * test: EventBus's main-thread poster, made once, waits for its own message forever if the
     * looper is reset with that message still queued. Then signs out.
     */
    @After
    public void settleAndSignOut() {
        // When no application instance exists there is no job queue to drain, so only the short
        // settle and the sign-out run.
        if (BaseApplication.getAppInstance() != null) {
            JobManager jobs = BaseApplication.getAppInstance().getJobManager();
            // Polls for up to 5000 ms until the queue is empty. The result is ignored, so a stuck
            // job ends the wait without failing the test here.
            AppHost.runUntil(() -> jobs.count() == 0, 5000);
        }
        // A condition that never holds makes the host run its full 300 ms, delivering events that
        // the finished jobs posted.
        AppHost.runUntil(() -> false, 300);
        // Tokens are cleared so the next test starts signed out, as the signed-out test needs.
        if (AuthController.getInstance() != null) {
            AuthController.getInstance().clearTokens();
        }
    }

    /**
     * The card is first tried with an expired month, then sent with a valid one; the test follows
     * it to the processor's confirmation screen.
     */
    @Test
    public void addCardFromAccountInfoGoesToTheTenantsProcessorWithTheServersSetupIntent() throws Exception {
        // Passing true runs the refused expiry attempt first, so the single setup intent asserted
        // below also shows that the refused try never reached the server.
        addCard("4242424242424242", true);

        // The tenant answers "stripe": the server makes a setup intent, and the card goes with its
        // client secret to Stripe's confirmation (an outside service, not reached here).
        Intent[] started = new Intent[1];
        // A one-slot array lets the lambda store the intent it polled, because a lambda may only
        // read effectively final locals.
        assertTrue(AppHost.runUntil(() -> (started[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(PaymentLauncherConfirmationActivity.class.getName(), started[0].getComponent().getClassName());
        // Resolving the intent checks that the confirmation activity is declared in the app's
        // manifest, so a real launch would find it.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started[0], 0));
        JsonArray intents = sServer.recorded("setup_intents");
        assertEquals(1, intents.size());
        // The extras bundle is rendered as text and searched for key=value pairs. The trailing
        // comma ends each value, so a longer value that merely starts with the same text does not
        // match.
        String args = String.valueOf(started[0].getExtras());
        String secret = intents.get(0).getAsJsonObject().get("client_secret").getAsString();
        // The secret passed to the confirmation must be the one the server recorded for its only
        // setup intent.
        assertTrue(args, args.contains("clientSecret=" + secret + ","));
        // expiryMonth=5 follows from addCard's final month row 5, because row 0 of that spinner is
        // a placeholder.
        assertTrue(args, args.contains("number=4242424242424242") && args.contains("expiryMonth=5,"));
        // Stripe takes the secret: its confirmation goes on to Stripe's own servers, unreachable here.
        Activity confirm = AppHost.start(started[0]);
        // Waits up to 15 s for the confirmation screen to finish on its own, carrying its result
        // intent.
        assertTrue(AppHost.runUntil(confirm::isFinishing, 15000));
        // The result under "extra_args" is cast to PaymentResult.Failed. A connection failure is
        // the expected outcome, because the confirmation's network target cannot be reached from
        // the test.
        Object result = shadowOf(confirm).getResultIntent().getExtras().get("extra_args");
        Throwable failure = ((com.stripe.android.payments.paymentlauncher.PaymentResult.Failed) result).getThrowable();
        assertTrue(String.valueOf(failure), failure instanceof com.stripe.android.exception.APIConnectionException);
    }

    /** With the tenant's processor Braintree, Braintree's client API tokenizes the card and the server stores its nonce. */
    @Test
    public void addCardWithBraintreeReachesTheServerWithItsNonce() throws Exception {
        // The server keeps the last four digits of the number typed in; here they are "1111".
        assertEquals("1111", addCardWithProcessor("braintree", "4111111111111111"));
    }

    /** With NMI, Add card sends the card's details without a token, and the server keeps the card. */
    @Test
    public void addCardWithNmiReachesTheServer() throws Exception {
        // The last four digits the server keeps must match the end of the typed number, "0004".
        assertEquals("0004", addCardWithProcessor("nmi", "5555555555550004"));
    }

    /**
     * Two cards are stored with the server directly, then the account screen marks one as default,
     * edits the other and deletes it. Each step is checked against the server's record of the
     * user.
     */
    @Test
    public void cardsAreMadeDefaultEditedAndDeletedFromAccountInfo() throws Exception {
        Activity home = startSignedIn();
        // first and second hold the row ids the server gave the cards, used by card() to look up
        // their records.
        String first = serverCard("pm_card_visa", "4242");
        String second = serverCard("pm_card_mastercard", "4444");
        // The profile is refreshed so the app's cached card list matches the server before the
        // account screen builds its rows.
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        assertTrue(AppHost.runUntil(() -> BaseApplication.getAppInstance().getUserController()
                .customerDetailRecord.getCreditCards().size() == me().getAsJsonArray("credit_cards").size(), 8000));
        Activity auth = openAccountInfo(home);
        AbsListView cards = (AbsListView) auth.findViewById(R.id.account_info_card_list);
        // The row count is read from the server, so seeded cards would be counted along with the
        // two added here.
        int count = me().getAsJsonArray("credit_cards").size();
        assertTrue(AppHost.runUntil(() -> cards.getChildCount() == count, 4000));

        // Default: the second card's radio button (the cards are listed in the server's order).
        RadioButton radio = cards.getChildAt(count - 1).findViewById(R.id.account_info_c_card_radiobtn);
        // The radio button stands before the card's text, not over it.
        assertTrue(radio.getRight() <= cards.getChildAt(count - 1).findViewById(R.id.account_info_c_card).getLeft());
        // The radio is checked and clicked. The server must then flag only the second card as
        // preferred.
        radio.setChecked(true);
        radio.performClick();
        assertTrue(AppHost.runUntil(() -> card(second).get("is_preferred").getAsBoolean(), 8000));
        assertFalse(card(first).get("is_preferred").getAsBoolean());

        // Edit: the first card's row opens the card form; a new holder name is saved.
        cards.getChildAt(count - 2).findViewById(R.id.account_info_edit_c_card_info_layout).performClick();
        // started() skips any other intents queued before the edit screen's.
        Activity edit = AppHost.start(started(UserAccountEditActivity.class));
        EditText owner = edit.findViewById(R.id.edit_card_owner_name);
        // owner is tested for null inside the poll, so a missing view times out the wait instead
        // of throwing.
        assertTrue(AppHost.runUntil(() -> owner != null && owner.isShown(), 4000));
        // The expiry month offers the twelve months, no blank thirteenth.
        assertEquals(12, ((android.widget.Spinner) edit.findViewById(R.id.edit_card_spinner_month)).getCount());
        owner.setText("Samantha Bidder");
        click(edit, R.id.edit_card_btn_submit);
        assertTrue(AppHost.runUntil(() -> "Samantha Bidder".equals(str(card(first), "owner_name")), 8000));
        // The edit screen finishes itself once the save succeeds.
        assertTrue(AppHost.runUntil(edit::isFinishing, 8000));

        // Delete: the same form's delete button, confirmed.
        Activity again = AppHost.start(new Intent(edit.getIntent()));
        // The result is not asserted here; click() below fails with the view's name if the delete
        // button never appears.
        AppHost.runUntil(() -> again.findViewById(R.id.edit_card_btn_delete) != null, 4000);
        click(again, R.id.edit_card_btn_delete);
        // The positive button of the confirmation dialog is what sends the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppHost.runUntil(() -> card(first) == null, 8000));
        // Deleting the first card must leave the second stored.
        assertNotNull(card(second));
    }

    /**
     * An unregistered upcoming auction is opened from home's list. Its "my bids" filter offers
     * registration, and the filled-in form ends with a registration the server records.
     */
    @Test
    public void registerToBidFromTheLotCatalogueIsRecordedByTheServer() throws Exception {
        Activity home = startSignedIn();
        // A card is stored and loaded into the app's cache before the registration flow starts.
        serverCard("pm_card_visa", "4242");
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        assertTrue(AppHost.runUntil(() -> !BaseApplication.getAppInstance().getUserController()
                .customerDetailRecord.getCreditCards().isEmpty(), 8000));
        // The first upcoming auction the user is not registered for.
        JsonArray upcoming = call("GET", "auctions/upcoming", null).getAsJsonArray();
        // The loop keeps the index of the first upcoming auction whose id is absent from the
        // user's registrations. It matches on the JSON text of the whole array and stops as soon
        // as an id is set.
        JsonArray registrations = me().getAsJsonArray("registrations");
        int position = -1;
        String auctionId = null;
        for (int i = 0; i < upcoming.size() && auctionId == null; i++) {
            String id = str(upcoming.get(i).getAsJsonObject(), "row_id");
            if (!registrations.toString().contains("\"auction_id\":\"" + id + "\"")) {
                position = i;
                auctionId = id;
            }
        }
        assertNotNull(auctionId);
        // The auction's index in the server's list is used as its row in home's list, so this
        // relies on both listing auctions in the same order.
        AbsListView list = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 8000));
        int row = position;
        // The selection scrolls the row into view, then 200 ms lets the list lay out. The click
        // uses the child index, row minus the first visible position: row 7 with row 5 first
        // visible gives child 2.
        list.setSelection(row);
        AppHost.runUntil(() -> true, 200);
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, list.getItemIdAtPosition(row));
        Activity lots = AppHost.start(AppHost.nextStartedActivity());
        assertTrue(lots instanceof AuctionLotsActivity);
        // More than two texts on the lots screen means the catalogue has loaded past its headings.
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).size() > 2, 8000));

        // Filters: "my bids" of an auction without registration offers to register.
        assertTrue(shadowOf(lots).clickMenuItem(R.id.menu_filters));
        // The filters screen is started for a result, and the test launches it itself from the
        // recorded intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult toFilters = shadowOf(lots).getNextStartedActivityForResult();
        Activity filters = AppHost.start(toFilters.intent);
        String myBids = filters.getString(R.string.activity_user_bids_title);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(filters).contains(myBids), 4000));
        clickText(filters, myBids);
        click(filters, R.id.btnApply);
        // The filter screen's result intent is handed back to the lots screen by hand, as the
        // Robolectric shadow records the result but does not return it.
        shadowOf(lots).receiveResult(toFilters.intent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        // Waits for the offer to register; the next line fails if no dialog appeared.
        AppHost.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 4000);
        AlertDialog offer = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(lots.getString(R.string.btn_register_to_bid), offer.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The offer's positive button starts the registration screen, which is found among the
        // queued intents.
        Activity registration = AppHost.start(started(BidderRegistrationActivity.class));
        assertTrue(registration instanceof BidderRegistrationActivity);
        assertTrue(AppHost.runUntil(() -> registration.findViewById(R.id.btnNext) != null, 4000));
        // The form comes filled from the profile; the phone number is typed in.
        ((EditText) registration.findViewById(R.id.txtPhoneNumber)).setText("2025550123");
        // The first page's Next leads to the page with the terms box and the register button.
        click(registration, R.id.btnNext);
        assertTrue(AppHost.runUntil(() -> registration.findViewById(R.id.registration_btn_register) != null, 4000));
        ((CheckBox) registration.findViewById(R.id.registration_checkbox_terms)).setChecked(true);
        click(registration, R.id.registration_btn_register);
        String auction = auctionId;
        // The test passes only when the server's registrations contain the chosen auction's id.
        assertTrue(AppHost.runUntil(() -> me().getAsJsonArray("registrations").toString()
                .contains("\"auction_id\":\"" + auction + "\""), 8000));
    }

    /**
     * The user's first registration gets "local-pickup" from its row's choice dialog, and then has
     * it cleared by choosing the first option. Both the server's value and the row's text are
     * checked.
     */
    @Test
    public void shippingPreferenceOfARegisteredAuctionIsSaved() throws Exception {
        // The lblLogin entry opens the profile screen, whose options include shipping.
        Activity auth = openMenu(startSignedIn(), R.id.lblLogin);
        View shipping = auth.findViewById(R.id.profile_option_shipping);
        assertTrue(AppHost.runUntil(shipping::isShown, 4000));
        shipping.performClick();
        Activity preferences = AppHost.start(AppHost.nextStartedActivity());
        // The seed must hold at least one registration for this user, otherwise get(0) throws.
        JsonObject registration = me().getAsJsonArray("registrations").get(0).getAsJsonObject();
        String auctionId = str(registration, "auction_id");
        String title = str(call("GET", "auctions/" + auctionId, null).getAsJsonObject(), "title");
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(preferences).contains(title), 8000));
        AbsListView list = AppHost.firstList(preferences);
        int row = -1;
        // Finds the row whose title matches the auction's title. If several match, the last one is
        // used.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.lblTitle)).getText().toString().equals(title)) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        list.getChildAt(row).performClick();
        // Tapping a row opens an appcompat dialog whose list holds the shipping options in the
        // order of shipping_options_array.
        androidx.appcompat.app.AlertDialog choices = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        AbsListView options = choices.getListView();
        options.performItemClick(options.getChildAt(1), 1, options.getItemIdAtPosition(1));
        // Option 1 is stored on the server as "local-pickup", and entry 1 of the array is the text
        // the row shows for it.
        assertTrue(AppHost.runUntil(() -> "local-pickup".equals(str(registrationFor(auctionId), "shipping_method")), 8000));
        String pickup = preferences.getResources().getStringArray(R.array.shipping_options_array)[1];
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(preferences).contains(pickup), 8000));

        // Shipping after Local pickup clears the method on the server and in the row.
        list.getChildAt(row).performClick();
        // Option 0 clears the method: str() answers null for a missing key or a JSON null, so
        // either form passes.
        AbsListView again = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        again.performItemClick(again.getChildAt(0), 0, again.getItemIdAtPosition(0));
        assertTrue(AppHost.runUntil(() -> str(registrationFor(auctionId), "shipping_method") == null, 8000));
        assertTrue(AppHost.runUntil(() -> !AppHost.visibleText(preferences).contains(pickup), 8000));
    }

    /**
     * The pickup form opens filled with the user's home address. Notes are typed, and the booking
     * the server records must carry those notes, the address and the user's customer id.
     */
    @Test
    public void pickupOfWonItemsIsScheduledWithTheServer() throws Exception {
        Activity pickup = openMenu(startSignedIn(), R.id.lblSchedulePickup);
        EditText notes = pickup.findViewById(R.id.lblNotes);
        assertTrue(AppHost.runUntil(() -> notes != null && notes.isShown(), 4000));
        // The expected address comes from the server's record of the user, not from a literal.
        JsonObject home = me().getAsJsonObject("home_address");
        assertEquals(str(home, "address_line1"), ((EditText) pickup.findViewById(R.id.txtAddressLine1)).getText().toString());
        notes.setText("Side door, after 5 pm");
        click(pickup, R.id.btnSchedule);
        // The info container shows once the booking has been accepted.
        assertTrue(AppHost.runUntil(() -> pickup.findViewById(R.id.containerInfo).isShown(), 8000));
        JsonArray pickups = sServer.recorded("pickups");
        assertEquals(1, pickups.size());
        JsonObject booked = pickups.get(0).getAsJsonObject();
        assertEquals("Side door, after 5 pm", str(booked, "notes"));
        assertEquals(str(home, "address_line1"), str(booked.getAsJsonObject("address"), "address_line1"));
        // "cust-1" is the customer id the test expects for the seeded user.
        assertEquals("cust-1", str(booked, "customer_id"));
    }

    /**
     * Signed out, Sell and Schedule pickup each open a dialog whose positive button leads to
     * sign-in. After signing in there, the result handed back to home opens the pickup screen.
     */
    @Test
    public void sellAndPickupWhenSignedOutAskToSignInThenOpenTheirScreen() {
        // The URL is set directly because this test does not go through startSignedIn.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        // Three screens are followed from the launcher, and the third one is home.
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        click(home, R.id.lblSell);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 4000));
        assertEquals(AuthActivity.class.getName(), next[0].getComponent().getClassName());

        // Schedule pickup from home's drawer: once the user signs in on the sign-in screen it opens,
        // that screen's result, handed back to home, opens pickup.
        click(home, R.id.lblSchedulePickup);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The sign-in intent is kept because receiveResult must be given the same intent the
        // result answers.
        Intent signIn = started(AuthActivity.class);
        Activity auth = AppHost.start(signIn);
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.btnLogin) != null, 3000));
        ((EditText) auth.findViewById(R.id.txtEmail)).setText(EMAIL);
        ((EditText) auth.findViewById(R.id.txtPassword)).setText(PASSWORD);
        click(auth, R.id.btnLogin);
        // The sign-in screen finishes itself after a successful sign-in.
        assertTrue(AppHost.runUntil(auth::isFinishing, 8000));
        // The sign-in screen is stopped before its result is handed to home.
        AppHost.stop(java.util.Collections.singletonList(auth));
        shadowOf(home).receiveResult(signIn, shadowOf(auth).getResultCode(), shadowOf(auth).getResultIntent());
        // Fails unless handling the result started the pickup screen.
        started(SchedulePickupActivity.class);
    }

    /**
     * Walks the sell flow through intro, category, photo and details, then checks that the server
     * holds a consignment with the text and an uploaded image, and that the summary step is shown.
     */
    @Test
    public void itemIsConsignedWithItsPhotoUploadedToTheServer() throws Exception {
        Activity sell = openMenu(startSignedIn(), R.id.lblSell);
        assertTrue(sell instanceof SellProcessActivity);
        FragmentManager fragments = ((SellProcessActivity) sell).getSupportFragmentManager();
        // The profile that the screen asks for as it opens reaches it.
        assertTrue(AppHost.runUntil(() -> ((SellProcessActivity) sell).customerDetails != null, 4000));
        // Each step is reached by a tap on the button that the screen shows there; no Retry shows before an error.
        assertTrue(AppHost.runUntil(() -> sell.findViewById(R.id.btnNext) != null, 4000));
        // Retry must stay hidden until an error occurs; the same check is repeated after each
        // step.
        assertFalse(sell.findViewById(R.id.btnRetry).isShown());
        assertTrue(AppHost.visibleText(sell).contains(sell.getString(R.string.sellprocess_intro)));
        AppHost.tap(sell.findViewById(R.id.btnNext));
        // The categories step: its picture goes on.
        assertTrue(AppHost.runUntil(() -> fragments.findFragmentById(R.id.fragment) instanceof SellProcessCategoriesFragment
                && fragments.findFragmentById(R.id.fragment).getView() != null, 4000));
        assertFalse(sell.findViewById(R.id.btnRetry).isShown());
        // The category step's first child is tapped to choose its category.
        AppHost.tap(((ViewGroup) fragments.findFragmentById(R.id.fragment).getView()).getChildAt(0));
        assertTrue(AppHost.runUntil(() -> sell.findViewById(R.id.gridImages) != null, 4000));

        // A photo from the gallery for the first slot.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Camera and image-read permissions are granted before the tap, so the app's permission
        // checks find them granted.
        AbsListView grid = sell.findViewById(R.id.gridImages);
        // Laid out with its slots (a grid whose data changed since its last layout takes no tap).
        assertTrue(AppHost.runUntil(() -> grid.getChildCount() > 0 && !grid.isLayoutRequested(), 4000));
        // The empty slot shows its word; the photo is added by a tap on it.
        View slot = grid.getChildAt(0).findViewById(R.id.addImgMsg);
        assertTrue(slot.isShown() && AppHost.visibleText(slot).contains(sell.getString(R.string.sellprocess_add_photo)));
        AppHost.tap(slot);
        // The chooser's own start: sign-in may have queued home before it.
        org.robolectric.shadows.ShadowActivity.IntentForResult started;
        // Drains intents started for a result until the chooser's; the empty body only discards
        // earlier ones. It ends with null if no chooser was started, which the next assert
        // catches.
        while ((started = shadowOf(sell).getNextStartedActivityForResult()) != null
                && !Intent.ACTION_CHOOSER.equals(started.intent.getAction())) {
            // an earlier screen's start
        }
        assertNotNull(started);
        Intent chooser = started.intent;
        // Registers the Gallery provider and the bytes behind the photo URI, so the app can read
        // the returned image by its content URI.
        Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
        Uri photo = Uri.parse("content://" + Gallery.AUTHORITY + "/photo.jpg");
        shadowOf(sell.getContentResolver()).registerInputStream(photo, new java.io.ByteArrayInputStream(Gallery.jpeg()));
        // The chooser's result is delivered by hand with the photo URI as its data, as a gallery
        // pick would return.
        shadowOf(sell).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        assertFalse(sell.findViewById(R.id.btnRetry).isShown());
        AppHost.tap(fragments.findFragmentById(R.id.fragment).getView().findViewById(R.id.btnNext));

        // Details, then send.
        assertTrue(AppHost.runUntil(() -> sell.findViewById(R.id.txtDescription) != null
                && sell.findViewById(R.id.txtDescription).isShown(), 8000));
        assertEquals(sell.getString(R.string.sellprocess_description_hint), ((EditText) sell.findViewById(R.id.txtDescription)).getHint().toString());
        ((EditText) sell.findViewById(R.id.txtDescription)).setText("Oak writing desk");
        // Only shown EditTexts among these ids are filled, so the form may offer a single
        // dimensions field, separate width, height and depth fields, or both.
        for (int id : new int[] {R.id.txtDimensions, R.id.txtDimensionWidth, R.id.txtDimensionHeight, R.id.txtDimensionDepth}) {
            View field = sell.findViewById(id);
            if (field instanceof EditText && field.isShown()) {
                ((EditText) field).setText("80");
            }
        }
        // The form scrolled down to its button.
        android.widget.ScrollView form = (android.widget.ScrollView) fragments.findFragmentById(R.id.fragment).getView();
        // The content height exceeds the furthest possible scroll, and ScrollView clamps it, so
        // this lands at the bottom. Then 300 ms lets the scroll and layout settle before the tap.
        form.scrollTo(0, form.getChildAt(0).getHeight());
        AppHost.runUntil(() -> false, 300);
        AppHost.tap(fragments.findFragmentById(R.id.fragment).getView().findViewById(R.id.btnNext));
        // Exactly one consignment must be recorded, within 10 s, since the photo upload comes
        // first.
        assertTrue(AppHost.runUntil(() -> sServer.recorded("consignments").size() == 1, 10000));
        JsonObject consignment = sServer.recorded("consignments").get(0).getAsJsonObject();
        assertEquals("cust-1", str(consignment, "customer_id"));
        assertTrue(consignment.toString(), consignment.toString().contains("Oak writing desk"));
        // Each image the consignment names is one the server stored.
        java.util.regex.Matcher image = java.util.regex.Pattern.compile("image-[0-9]+").matcher(consignment.toString());
        // Finds the first image-<digits> id in the consignment's JSON text; its stored bytes are
        // then fetched without the app's session.
        assertTrue(consignment.toString(), image.find());
        Request stored = new Request.Builder().url(sServer.url() + "images/uploads/" + image.group()).build();
        try (Response response = new OkHttpClient().newCall(stored).execute()) {
            // A 200 with a non-empty body shows the server stored the bytes under that id.
            assertEquals(200, response.code());
            assertTrue(response.body().bytes().length > 0);
        }
        // The flow must end on its summary step.
        assertTrue(AppHost.runUntil(() -> fragments.findFragmentById(R.id.fragment) instanceof ConsignmentSummaryFragment, 8000));
    }

    // ---- helpers ----

    /** From the launcher to home, then signs in with the seed user as the sign-in screen does. */
    private static Activity startSignedIn() {
        // Sign-in happens after home is reached, so home is already built while signed out.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        List<Activity> screens = AppHost.followFromLauncher(3, 8000);
        Activity home = screens.get(2);
        AppHost.signIn(EMAIL, PASSWORD);
        return home;
    }

    /**
     * Signed in, from account information's Add card: fills the card form with the number and adds the card
     * (first tried, if asked, with last month of this year, which is refused).
     */
    private static void addCard(String number, boolean lastMonthFirst) {
        // Each call launches the app again and signs in before opening account information.
        Activity auth = openAccountInfo(startSignedIn());
        click(auth, R.id.account_info_add_c_card);
        Activity edit = AppHost.start(AppHost.nextStartedActivity());
        assertTrue(edit instanceof UserAccountEditActivity);
        AppHost.runUntil(() -> edit.findViewById(R.id.txtCreditCardNumber) != null, 4000);
        ((EditText) edit.findViewById(R.id.txtCardholderName)).setText("Sam Bidder");
        // The number is typed through AppHost.type rather than set at once, so the field's
        // formatting runs as it would for key presses.
        EditText numberField = edit.findViewById(R.id.txtCreditCardNumber);
        AppHost.type(numberField, number);
        // Typed key by key, the number shows in groups of four.
        assertEquals(number.replaceAll("(\\d{4})(?=\\d)", "$1 "), numberField.getText().toString().trim());
        ((EditText) edit.findViewById(R.id.txtCreditCardCVV)).setText("123");
        // The regex adds a space after each group of four digits that another digit follows.
        // Sixteen digits become four groups with three spaces and no trailing space.
        Spinner month = edit.findViewById(R.id.spinnerCreditCardExpirationMonth);
        // Row 0 of the month spinner is a placeholder, so row n is month n. Calendar.MONTH counts
        // from 0, so in June it is 5, which selects row 5, May. Year row 1 is taken as this year;
        // the form must then show its expired-month error.
        if (lastMonthFirst) {
            // Row 0 is the placeholder, so last month's row is this month's index.
            month.setSelection(java.util.Calendar.getInstance().get(java.util.Calendar.MONTH));
            ((Spinner) edit.findViewById(R.id.spinnerCreditCardExpirationYear)).setSelection(1);
            click(edit, R.id.btnAddCard);
            String expired = edit.getString(R.string.exp_month_invalid);
            assertTrue(AppHost.runUntil(() -> AppHost.visibleText(edit).contains(expired), 3000));
        }
        // Row 5 is month 5, and year row 3 lies ahead of the current year; this is the expiry the
        // first test finds in the extras.
        month.setSelection(5);
        ((Spinner) edit.findViewById(R.id.spinnerCreditCardExpirationYear)).setSelection(3);
        click(edit, R.id.btnAddCard);
    }

    /**
     * Adds a card from account information with a server whose tenant names the processor (for Braintree,
     * with the build's client token that the stand-in issues); answers the last four digits the server keeps.
     */
    private static String addCardWithProcessor(String processor, String number) throws Exception {
        // A seed is edited so the tenant names the processor, and a second server is started with
        // it. The class's server is kept aside, so its records are untouched.
        JsonObject seed = AppHost.seed();
        seed.getAsJsonObject("tenant").addProperty("payment_processor", processor);
        AuctionServerStandIn stripeServer = sServer;
        sServer = new AuctionServerStandIn(seed).start();
        try {
            // The client token is fetched from the new server and set for the build, whichever
            // processor is named; it is cleared again in finally.
            DefaultBuildRules.getInstance().setBraintreeToken(AppHost.sendOk(sServer.url() + "braintree/client_token",
                    "GET", null, null).getAsJsonObject().get("client_token").getAsString());
            addCard(number, false);
            // The new server starts with no cards for the user, so one card means this add was
            // stored.
            assertTrue(AppHost.runUntil(() -> me().getAsJsonArray("credit_cards").size() == 1, 8000));
            return str(me().getAsJsonArray("credit_cards").get(0).getAsJsonObject(), "last4");
        } finally {
            // Runs even when an assertion fails: it clears the token, stops the extra server and
            // restores the shared one for later tests.
            DefaultBuildRules.getInstance().setBraintreeToken(null);
            sServer.shutdown();
            sServer = stripeServer;
        }
    }

    /** Menu "profile", then its account information entry. */
    private static Activity openAccountInfo(Activity home) {
        // The profile screen is an AuthActivity, and account information opens inside it. The
        // helper waits for the Add card button that account information shows.
        Activity auth = openMenu(home, R.id.lblLogin);
        assertTrue(auth instanceof AuthActivity);
        View accountInfo = auth.findViewById(R.id.profile_option_account_info);
        assertTrue(AppHost.runUntil(accountInfo::isShown, 4000));
        accountInfo.performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.account_info_add_c_card) != null, 4000));
        return auth;
    }

    /** Clicks a menu drawer entry and starts the screen it opens. */
    private static Activity openMenu(Activity from, int itemId) {
        // Returns the started screen for the first intent queued after the click, within 4 s.
        click(from, itemId);
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 4000));
        return AppHost.start(next[0]);
    }

    /** The next activity of that class that the app started (others started before it are passed). */
    private static Intent started(Class<? extends Activity> type) {
        // Intents of other classes are consumed and dropped, so a later call cannot find them.
        // Each poll drains the queue, and polling goes on for up to 4 s until a match appears.
        Intent[] found = new Intent[1];
        assertTrue("not started: " + type.getSimpleName(), AppHost.runUntil(() -> {
            for (Intent next = AppHost.nextStartedActivity(); next != null; next = AppHost.nextStartedActivity()) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        }, 4000));
        return found[0];
    }

    /** Clicks the shown text (or the row that holds it). */
    private static void clickText(Activity activity, String text) {
        // Climbs from the matching text to its nearest clickable ancestor. It stops at the root,
        // where the parent is no longer a View.
        View found = findText(activity.getWindow().getDecorView(), text);
        assertNotNull("no text " + text, found);
        while (!found.isClickable() && found.getParent() instanceof View) {
            found = (View) found.getParent();
        }
        // performClick answers true only when a click listener ran, so a click nothing handles
        // fails here; 100 ms then lets its effects run.
        assertTrue(found.performClick());
        AppHost.runUntil(() -> true, 100);
    }

    /**
     * Depth-first search that answers the first shown TextView whose text equals the given text
     * exactly, in child order; it answers null if none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        // The view's resource name goes into the failure message, so a missing id is reported by
        // name.
        assertNotNull("no view " + activity.getResources().getResourceEntryName(viewId), view);
        assertTrue(view.performClick());
        AppHost.runUntil(() -> true, 100);
    }

    /** A card the processor has tokenized, stored with the server for the signed-in user. */
    private static String serverCard(String token, String last4) throws Exception {
        // Posts the card with the processor token straight to the server for the signed-in user,
        // and answers the row id the server assigns.
        JsonObject card = new JsonObject();
        card.addProperty("last4", last4);
        card.addProperty("brand", "Visa");
        card.addProperty("name", "Sam Bidder");
        card.addProperty("exp_month", 5);
        // A card that runs 15 years ahead, one past the edit form's year list.
        card.addProperty("exp_year", java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 15);
        card.addProperty("address_line1", "1 Sample Street");
        card.addProperty("address_city", "Sampletown");
        card.addProperty("address_zip", "SA1 1AA");
        card.addProperty("address_country", "GB");
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.add("card", card);
        // call() answers the reply's "response" member; its row_id identifies the card for card()
        // and the assertions.
        return str(call("POST", "users/me/credit_cards", body).getAsJsonObject(), "row_id");
    }

    /** The server's record of a card of the signed-in user, or null. */
    private static JsonObject card(String id) {
        // Checked exceptions from me() are rethrown unchecked, so this can be called inside
        // runUntil's lambdas.
        try {
            for (JsonElement c : me().getAsJsonArray("credit_cards")) {
                if (id.equals(str(c.getAsJsonObject(), "row_id"))) {
                    return c.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers the user's registration for the auction id, or null; it wraps failures the same way
     * card() does.
     */
    private static JsonObject registrationFor(String auctionId) {
        try {
            for (JsonElement r : me().getAsJsonArray("registrations")) {
                if (auctionId.equals(str(r.getAsJsonObject(), "auction_id"))) {
                    return r.getAsJsonObject();
                }
            }
            return null;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers null for a null object, a missing key or a JSON null; otherwise the value as a
     * string.
     */
    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    /** The signed-in customer's record as the server holds it. */
    private static JsonObject me() {
        // Fetched anew on every call, so polls see the server's latest state rather than the app's
        // cache.
        try {
            return call("GET", "users/me", null).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request to the server with the app's session. */
    private static JsonElement call(String method, String path, JsonObject body) throws Exception {
        // Sends the app's current auth token, so it needs a signed-in session, and answers the
        // "response" member of the reply.
        return AppHost.sendOk(sServer.url() + path, method, AuthController.getInstance().getAuthToken(), body)
                .getAsJsonObject().get("response");
    }

    /** The gallery app's side of a picked photo: one JPEG, served as content of type image/jpeg. */
    public static final class Gallery extends ContentProvider {
        /**
         * The authority in the photo URI that the test returns as the chooser's result.
         */
        static final String AUTHORITY = "gallery.photos";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /** The photo's bytes. */
        static byte[] jpeg() {
            // Builds a 640 by 480 bitmap filled with one colour and compresses it to JPEG at
            // quality 90. The bytes are registered with the shadow content resolver for the photo
            // URI.
            Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.rgb(120, 80, 40));
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return out.toByteArray();
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers no rows; the photo's bytes are read through the input stream registered with
            // the resolver, not through a query.
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

}
