/*
 * Runs the app's browsing screens end to end under Robolectric, against one local auction server
 * started for the whole class. Each test launches the app through home(), reaches a screen by
 * clicking a drawer item, list row, menu item or search submit, and then calls next or nextIntent.
 * Those helpers take the Intent the app started, check its target class and start it through
 * AppHost. Expected texts come straight from the server's JSON through field(), so each check
 * compares what the screen shows while scrolling with the server's own answer. Tests share the
 * static server and the process-wide event bus; the bus is given one more delivery before each
 * test, and any sign-in is cleared after each.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.BrowseActivity;
import com.fentazo.auctions.ui.CatalogResultsActivity;
import com.fentazo.auctions.ui.ItemReviewBaseActivity;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.ui.SearchFiltersActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.CalendarActivity;
import com.fentazo.auctions.ui.CatalogBaseActivity;
import com.fentazo.auctions.ui.CatalogTwoPaneActivity;
import com.fentazo.auctions.ui.FlashAuctionsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.ui.PastAuctionsActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import standin.server.AuctionServerStandIn;

/** The browse jobs, each reached from the app's launcher the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * The seed user's credentials: signIn uses them in the app and serverToken uses them at the
     * server, so the server must accept this pair.
     */
    private static final String SEED_EMAIL = "bidder@example.com";
    private static final String SEED_PASSWORD = "standin-pass-1";

    /**
     * Set in startServer before any test runs and shut down in stopServer after the last one;
     * every helper that builds a URL reads its address from here.
     */
    private static AuctionServerStandIn sServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // start() returns the server itself, so it is running before url() is read on the next
        // line.
        sServer = new AuctionServerStandIn().start();
        // Published before any test's app is created; pointAppAtServer also sets the same address
        // on DefaultBuildRules before each test.
        System.setProperty("auctions.server.url", sServer.url());
        // The lists offer to resend the verification e-mail, which a signed-out user is not asked for.
        System.setProperty("auctions.email.verification", "true");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        sServer.shutdown();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // Set on the build-rules singleton before each test, so the requests made during home() go
        // to this server.
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        resumeMainThreadEvents();
    }

    /**
     * The app's event bus lives as long as the test process, but the host empties the main
     * looper between tests: a main-thread delivery that an earlier app's background work asked
     * for after its test ended is dropped, and the bus then waits for it forever. One more
     * delivery round lets the bus carry on.
     */
    private static void resumeMainThreadEvents() throws Exception {
        // getDeclaredField throws if the bus has no field of this name, and that failure in
        // @Before fails every test.
        Field field = EventBus.class.getDeclaredField("mainThreadPoster");
        field.setAccessible(true);
        Handler poster = (Handler) field.get(EventBus.getDefault());
        // The message carries nothing; what matters is that the poster's handler gets one more
        // turn on the main looper.
        poster.sendMessage(poster.obtainMessage());
    }

    @Test
    public void calendarFromDrawerListsTheServersCalendarAuctions() throws Exception {
        Activity home = home();
        assertNoEmailBanner(home);
        Activity calendar = fromDrawer(home, R.id.lblCalendar, CalendarActivity.class);
        // The server's calendar list sits under "response"; each entry's "title" is what the
        // screen must show.
        List<String> titles = field("auctions/calendar", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(calendar, titles);
        assertNoEmailBanner(calendar);

        // A row recycled from an auction of neither type (no type icon) shows a live or timed one's icon.
        AbsListView list = AppHost.firstList(calendar);
        android.widget.Adapter rows = list.getAdapter();
        View recycled = null;
        List<Integer> typed = new ArrayList<>();
        for (int p = 0; p < rows.getCount(); p++) {
            // Rows of view type 1 are skipped (the year header, see below); every other row's item
            // is cast to an auction entry.
            AuctionSummaryEntry item = rows.getItemViewType(p) == 1 ? null : (AuctionSummaryEntry) rows.getItem(p);
            if (item != null && (item.isLiveAuction() || item.isTimedAuction())) {
                typed.add(p);
            } else if (item != null) {
                // Kept as the convertView for the check below: a row of an auction that is neither
                // live nor timed, built fresh with a null convertView, so its type icon is not
                // shown.
                recycled = rows.getView(p, null, list);
            }
        }
        // Both kinds must exist, or the recycling check below would prove nothing.
        assertTrue(recycled != null && !typed.isEmpty());
        for (int p : typed) {
            // Passing the recycled row as convertView makes the adapter reuse it, so a live or
            // timed auction must make the icon visible again.
            assertEquals(View.VISIBLE, rows.getView(p, recycled, list).findViewById(R.id.imgAuctionType).getVisibility());
        }

        // Row 0 is the year header; row 1 is the first auction.
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Activity lots = next(AuctionLotsActivity.class);
        // The clicked position 1 is the first auction, so it is matched with the first entry of
        // the server's calendar, index 0.
        String auctionId = field("auctions/calendar", "response", "row_id").get(0);
        assertShown(lots, field("auctions/" + auctionId + "/lots", "response", "title"));
    }

    @Test
    public void auctionResultsFromDrawerListPastAuctions() throws Exception {
        Activity past = fromDrawer(home(), R.id.lblAuctionResults, PastAuctionsActivity.class);
        List<String> titles = field("auctions/past", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(past, titles);

        AbsListView list = AppHost.firstList(past);
        // Runs the pending layout, so the list has its first child before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // A finger's tap on the sale's title, which the list takes as the row's click.
        AppHost.tap(list.getChildAt(0).findViewById(R.id.lblTitle));
        Activity results = next(AuctionLotsActivity.class);
        // The tapped row is the first one, so its lots are read for the first past auction.
        String auctionId = field("auctions/past", "response", "row_id").get(0);
        assertShown(results, field("auctions/" + auctionId + "/lots", "response", "title"));
    }

    @Test
    public void browseListsCategoriesAndACategoryOpensItsUpcomingLots() throws Exception {
        Activity browse = fromDrawer(home(), R.id.lblBrowse, BrowseActivity.class);
        // Categories come under "result_page", not "response" as the lists of auctions and lots
        // do.
        assertShown(browse, field("categories", "result_page", "name"));

        AbsListView list = AppHost.firstList(browse);
        // The first row's entry supplies the id that the server query below filters by.
        CategorySummaryEntry category = (CategorySummaryEntry) list.getItemAtPosition(0);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity lots = next(CatalogTwoPaneActivity.class);
        // The same filter the category screen is expected to ask for: upcoming lots in that
        // category.
        List<String> titles = field("lots/upcoming?categories=" + category.getId(), "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(lots, titles);
    }

    @Test
    public void flashAuctionsListTheirItemsAndATapOpensTheFlashAuctionReview() {
        Activity flash = fromDrawer(home(), R.id.lblFlashAuctions, FlashAuctionsActivity.class);
        AbsListView list = AppHost.firstList(flash);
        // runUntil polls for up to 4000 ms; it returns false if the items never load and lay out,
        // and assertTrue then fails.
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 4000));
        assertTrue(AppHost.visibleText(flash).contains(((MockupItem) list.getItemAtPosition(0)).getTitle()));
        assertNoEmailBanner(flash);

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity review = next(ItemReviewSinglePaneActivity.class);
        // The wait's result is not checked here; the assertion after it reports the whole visible
        // text when the title is missing.
        AppHost.runUntil(() -> AppHost.visibleText(review).contains("6 Bottles of Dominus 1983"), 4000);
        assertTrue(AppHost.visibleText(review).toString(),
                AppHost.visibleText(review).contains("6 Bottles of Dominus 1983"));
    }

    @Test
    public void watchedLotsFromDrawerListTheSignedInUsersWatchedLots() throws Exception {
        // A server token for the seed user, used to watch lots at the server before the app is
        // opened.
        String token = serverToken();
        call("POST", "lots/auc-1-lot-2/watch", token);
        // Two lots are watched, so the server's watched list below is expected to hold exactly two
        // titles.
        call("POST", "lots/auc-3-lot-1/watch", token);
        Activity home = home();
        // Signs in after home is shown, so the drawer's watched lists belong to the seed user.
        signIn();

        Activity watched = fromDrawer(home, R.id.lblWatchedLots, WatchedLotsActivity.class);
        // The watched list is per user, so it is read with the token.
        List<String> titles = field("lots/upcoming?watched=true", token, "response", "title");
        assertEquals(2, titles.size());
        assertShown(watched, titles);
    }

    @Test
    public void watchedArtistsFromDrawerListTheSignedInUsersArtists() throws Exception {
        String token = serverToken();
        // One artist is watched, so the server's list below is expected to hold one name.
        call("POST", "artists/art-2/watch", token);
        Activity home = home();
        signIn();

        Activity artists = fromDrawer(home, R.id.lblWatchedArtists, WatchedArtistsActivity.class);
        // Like categories, artists come under "result_page".
        List<String> names = field("artists?watched_artist=true", token, "result_page", "name");
        assertEquals(1, names.size());
        assertShown(artists, names);

        AbsListView list = AppHost.firstList(artists);
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity artistLots = next(WatchedArtistLotsActivity.class);
        // The artist screen is expected to show the upcoming lots of the artist watched above.
        assertShown(artistLots, field("lots/upcoming?artist=art-2", "response", "title"));
    }

    @Test
    public void searchFromHomeListsTheServersMatchingLots() throws Exception {
        // Searching needs the toolbar search view of an ItemReviewBaseActivity, so home must be
        // one.
        Activity results = search((ItemReviewBaseActivity) home(), "silver");
        List<String> titles = field("lots/upcoming?q=silver", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(results, titles);
    }

    @Test
    public void searchInAnAuctionListsOnlyThatAuctionsMatchingLots() throws Exception {
        Activity lots = openFirstAuction(home());
        Activity results = search((ItemReviewBaseActivity) lots, "oak");
        // openFirstAuction tapped position 0, which is taken to be the server's first upcoming
        // auction.
        String auctionId = field("auctions/upcoming", "response", "row_id").get(0);
        List<String> titles = field("auctions/" + auctionId + "/lots?q=oak", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(results, titles);
        List<String> elsewhere = field("lots/upcoming?q=oak", "response", "title");
        // Leaves only the matches outside this auction; there must be some, or the absence check
        // below would prove nothing.
        elsewhere.removeAll(titles);
        assertFalse(elsewhere.isEmpty());
        for (String other : elsewhere) {
            // textWhileScrolling reads every row, so a match from another auction anywhere in the
            // results fails here.
            assertFalse(other, AppHost.textWhileScrolling(results).contains(other));
        }
    }

    @Test
    public void aSearchSavedFromItsResultsIsListedAndOpensAgain() throws Exception {
        Activity home = home();
        signIn();
        Activity results = search((ItemReviewBaseActivity) home, "chest");
        TextView save = results.findViewById(R.id.btnSavedSearchesAction);
        // The save button appears only once the results are shown, so this polls for up to 8000
        // ms.
        assertTrue(AppHost.runUntil(save::isShown, 8000));
        // Captured before the click, so the label's change below shows that the app has the
        // server's answer.
        String saveLabel = save.getText().toString();
        save.performClick();
        String token = serverToken();
        // Polls the server itself until the saved search holds the term.
        assertTrue(AppHost.runUntil(() -> savedSearchTerms(token).contains("chest"), 8000));
        // The button turns into the way to the saved searches once the app has the server's answer.
        assertTrue(AppHost.runUntil(() -> !saveLabel.contentEquals(save.getText()), 8000));

        // The second click, on the changed button, opens the saved searches.
        save.performClick();
        Activity saved = next(SavedSearchesActivity.class);
        RecyclerView list = saved.findViewById(R.id.list);
        assertTrue(AppHost.runUntil(() -> list.getChildCount() > 0, 8000));
        assertShown(saved, savedSearchTerms(token));

        list.getChildAt(0).performClick();
        // Clicking a saved search shows its details; the show-results button exists only after
        // that.
        assertTrue(AppHost.runUntil(() -> saved.findViewById(R.id.btnShowResults) != null, 4000));
        saved.findViewById(R.id.btnShowResults).performClick();
        Activity again = next(CatalogResultsActivity.class);
        // The reopened search must show the same lots the server finds for that term.
        assertShown(again, field("lots/upcoming?q=chest", "response", "title"));
    }

    @Test
    public void sortingACatalogueByHighEstimateShowsItsLotsInTheServersOrder() throws Exception {
        Activity lots = openFirstAuction(home());
        String auctionId = field("auctions/upcoming", "response", "row_id").get(0);
        // The server's own order for this auction's lots, sorted by highest estimate, descending.
        List<String> expected = field("auctions/" + auctionId + "/lots?order_by=estimate_high&order=desc",
                "response", "title");
        // The sorted order must differ from the default one, or the final check could pass without
        // any sort being applied.
        assertFalse(expected.equals(field("auctions/" + auctionId + "/lots", "response", "title")));

        shadowOf(lots).clickMenuItem(R.id.menu_filters);
        Intent request = nextIntent(SearchFiltersActivity.class);
        // Started by hand from the captured Intent, so that the same Intent can be handed back
        // with receiveResult.
        Activity chose = AppHost.start(request);
        RecyclerView sortBy = chose.findViewById(R.id.sortByRecyclerView);
        String label = chose.getString(R.string.searchfilters_sortby_highestimate);
        // Sort choices are filled in after start, so this polls for the row whose text equals the
        // label exactly.
        assertTrue(AppHost.runUntil(() -> childWithText(sortBy, label) != null, 4000));
        // Each choice's circle stands beside its text.
        View choice = childWithText(sortBy, label);
        assertTrue(choice.findViewById(R.id.circle_view).getRight() <= choice.findViewById(R.id.tvName).getLeft());
        // The form must remember this choice through the rotation below.
        choice.performClick();
        // The form turned after the choice still applies it.
        Activity filters = AppHost.rotate(chose);
        filters.findViewById(R.id.btnApply).performClick();
        // Apply must finish the form, and its result code and intent are what the catalogue
        // receives.
        assertTrue(filters.isFinishing());

        // Hands the form's result to the catalogue as a result for the Intent it started.
        shadowOf(lots).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
        // The wait's result is not checked; assertEquals then shows both orders when they differ.
        AppHost.runUntil(() -> expected.equals(inOrderShown(lots, expected)), 8000);
        assertEquals(expected, inOrderShown(lots, expected));
    }

    @Test
    public void gridViewChosenInACatalogueFiltersShowsItsLots() throws Exception {
        Activity lots = openFirstAuction(home());
        String auctionId = field("auctions/upcoming", "response", "row_id").get(0);
        chooseGridView(lots);
        // Grid cells show lot numbers, so the server's "lot_number" values are what must appear.
        assertShown(lots, field("auctions/" + auctionId + "/lots", "response", "lot_number"));
        // The lots are laid out in a grid under the sale's header, which takes the whole row:
        // two cells side by side, each showing its picture across the cell.
        RecyclerView grid = AppHost.findView(lots.getWindow().getDecorView(), RecyclerView.class);
        grid.scrollToPosition(0);
        // The condition never holds, so this simply lets the main looper run for 200 ms while the
        // grid lays out.
        AppHost.runUntil(() -> false, 200);
        assertTrue(grid.getLayoutManager() instanceof GridLayoutManager);
        // Position 0 is the header, which spans the full grid width.
        assertEquals(grid.getWidth(), grid.getLayoutManager().findViewByPosition(0).getWidth());
        grid.scrollToPosition(1);
        AppHost.runUntil(() -> false, 200);
        View first = grid.getLayoutManager().findViewByPosition(1);
        View second = grid.getLayoutManager().findViewByPosition(2);
        // Positions 1 and 2 are the first two lots: same top, the second to the right of the
        // first.
        assertTrue(second != null && second.getTop() == first.getTop() && second.getLeft() > first.getLeft());
        // The thumbnail fills its cell's width.
        assertEquals(first.getWidth(), first.findViewById(R.id.imgThumbnail).getWidth());
        // The header holds the sale's information, and so does the header of the grid chosen again
        // (the sale's details are asked for once).
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                chooseGridView(lots);
                assertShown(lots, field("auctions/" + auctionId + "/lots", "response", "lot_number"));
            }
            AppHost.findView(lots.getWindow().getDecorView(), RecyclerView.class).scrollToPosition(0);
            assertTrue(AppHost.runUntil(() -> lots.findViewById(R.id.lblEventDate) != null
                    && lots.findViewById(R.id.lblEventDate).isShown(), 8000));
        }
    }

    /** Chooses the grid view in the catalogue's filters and applies it. */
    private static void chooseGridView(Activity lots) {
        shadowOf(lots).clickMenuItem(R.id.menu_filters);
        Intent request = nextIntent(SearchFiltersActivity.class);
        Activity filters = AppHost.start(request);
        // The form's view-mode buttons appear after start, so this polls for the grid button.
        assertTrue(AppHost.runUntil(() -> filters.findViewById(R.id.btnViewModeGrid) != null, 4000));
        filters.findViewById(R.id.btnViewModeGrid).performClick();
        filters.findViewById(R.id.btnApply).performClick();
        // Delivers the form's result to the catalogue, which then switches to the grid.
        shadowOf(lots).receiveResult(request, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
    }

    @Test
    public void aLotNumberTypedInTheCatalogueSearchJumpsToThatLot() throws Exception {
        CatalogBaseActivity lots = (CatalogBaseActivity) openFirstAuction(home());
        String auctionId = field("auctions/upcoming", "response", "row_id").get(0);
        List<String> titles = field("auctions/" + auctionId + "/lots", "response", "title");
        List<String> numbers = field("auctions/" + auctionId + "/lots", "response", "lot_number");
        // The last lot is used because a jump to it is visible only if it starts off screen.
        String lastTitle = titles.get(titles.size() - 1);
        // textWhileScrolling reaches every row, so the last title is waited for until the whole
        // list has loaded.
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).contains(lastTitle), 8000));
        shadowOf(Looper.getMainLooper()).idle();
        // visibleText covers only what is on screen now; the last lot must not be there yet.
        assertFalse(AppHost.visibleText(lots).contains(lastTitle));

        assertTrue(AppHost.runUntil(() -> lots.mSearchView != null, 4000));
        lots.mSearchView.setIconified(false);
        // The last lot number is typed but not submitted (false), which should bring up the jump
        // popup rather than a results screen.
        lots.mSearchView.setQuery(numbers.get(numbers.size() - 1), false);
        assertTrue(AppHost.runUntil(() -> lots.getJumpToLotPopup() != null && lots.getJumpToLotPopup().isShown(), 4000));
        lots.getJumpToLotPopup().performClick();
        // After the jump, the last lot must be among the rows on screen.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(lots).contains(lastTitle), 8000));
    }

    @Test
    public void aSearchWithNoMatchShowsNoResults() throws Exception {
        String term = "zzqxnomatch";
        // Checks first that the server finds nothing for this term, so an empty screen is the
        // correct answer.
        assertTrue(field("lots/upcoming?q=" + term, "response", "title").isEmpty());
        Activity results = search((ItemReviewBaseActivity) home(), term);
        // The app's own resource text for a search with no results.
        String noResults = results.getString(R.string.empty_zero_search_results);
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(results).contains(noResults), 8000));
    }

    // ---- helpers ----

    /** The texts among the wanted ones, in the order a user scrolling the screen first sees them. */
    private static List<String> inOrderShown(Activity screen, List<String> wanted) {
        // Example: with wanted [A, B, C] and scrolled texts [x, B, A, B, C], the result is [B, A,
        // C]; texts not wanted and repeats are dropped.
        List<String> seen = new ArrayList<>();
        // Runs pending layout first, so the scrolled texts reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : AppHost.textWhileScrolling(screen)) {
            if (wanted.contains(text) && !seen.contains(text)) {
                seen.add(text);
            }
        }
        return seen;
    }

    /** The child row of the list that shows the text, or null. */
    private static View childWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            ArrayList<View> matches = new ArrayList<>();
            // findViewsWithText matches any text that contains the given text, ignoring case, so
            // the exact test below is still needed.
            child.findViewsWithText(matches, text, View.FIND_VIEWS_WITH_TEXT);
            for (View match : matches) {
                // Only a TextView whose whole text equals the wanted text counts; "High" would not
                // match "Highest".
                if (match instanceof TextView && text.contentEquals(((TextView) match).getText())) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Types the text into the screen's toolbar search and submits it; returns the results screen. */
    private static Activity search(ItemReviewBaseActivity screen, String text) {
        // The search view is created with the toolbar menu, so it is waited for before use.
        assertTrue(AppHost.runUntil(() -> screen.mSearchView != null, 4000));
        // Expands the search view so the query can be set.
        screen.mSearchView.setIconified(false);
        // Passing true submits the query, which should start the results screen that next() waits
        // for.
        screen.mSearchView.setQuery(text, true);
        return next(CatalogResultsActivity.class);
    }

    /** Taps the first auction of the home list; returns its lot catalogue. */
    private static Activity openFirstAuction(Activity home) {
        AbsListView list = AppHost.firstList(home);
        // Waits until the home list has items and laid-out rows, so getChildAt(0) is not null.
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 8000));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        return next(AuctionLotsActivity.class);
    }

    private static List<String> savedSearchTerms(String token) {
        try {
            // The user's saved searches come under "saved_searches", each holding a "search_term".
            return field("users/me/saved_searches", token, "saved_searches", "search_term");
        } catch (Exception e) {
            // The checked exception becomes an AssertionError, so that lambdas passed to runUntil
            // can call this.
            throw new AssertionError(e);
        }
    }

    /** Signs the seed user in with the app's own login call, as its sign-in screen makes it. */
    private static void signIn() {
        AppHost.signIn(SEED_EMAIL, SEED_PASSWORD);
    }

    /**
     * Signs out, and lets the main looper finish what the app posted to it: the app's event bus
     * outlives a test, and a delivery cut short by the test's end would hold back the next test's.
     */
    @After
    public void signOutAndSettle() {
        // The controller may be missing or not registered when a test never got that far, and then
        // there is nothing to sign out.
        if (AuthController.getInstance() != null && AuthController.getInstance().isRegistered()) {
            // Clears the tokens first, then logs the user out through the app's own user
            // controller.
            AuthController.getInstance().clearTokens();
            BaseApplication.getAppInstance().getUserController().logout();
        }
        // Runs whatever the sign-out and the test left posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A session token of the seed user at the stand-in, for arranging and reading its state. */
    private static String serverToken() throws Exception {
        // AppHost signs in at the server directly with the seed credentials, without going through
        // the app.
        return AppHost.serverToken(sServer.url(), SEED_EMAIL, SEED_PASSWORD);
    }

    private static void call(String method, String path, String token) throws Exception {
        // Sends an empty JSON object as the body, with the token that marks the user.
        AppHost.sendOk(sServer.url() + path, method, token, new JsonObject());
    }

    /** Follows the launcher through the launch screens to home, as AppHost.followFromLauncher. */
    private static Activity home() {
        List<Activity> screens = new ArrayList<>();
        // The launcher screen is started first; it must then start the splash screen, allowing up
        // to 20000 ms for the slower launch.
        screens.add(AppHost.start(AppHost.launcherIntent()));
        screens.add(AppHost.start(nextIntent(SplashScreenActivity.class, 20000)));
        Intent homeIntent = nextIntent(HomeActivity.class, 20000);
        // Anything else started here can only be home again, which is left unstarted.
        Intent again = AppHost.nextStartedActivity();
        assertTrue(again == null || HomeActivity.class.getName().equals(again.getComponent().getClassName()));
        Activity home = AppHost.start(homeIntent);
        // The system ends the launch screens that finished themselves, as a device would.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Only screens that called finish() are paused, stopped and destroyed, in the order
        // Android uses.
        for (Activity screen : screens) {
            if (screen.isFinishing()) {
                instrumentation.callActivityOnPause(screen);
                instrumentation.callActivityOnStop(screen);
                instrumentation.callActivityOnDestroy(screen);
            }
        }
        return home;
    }

    /** Clicks a drawer item of the screen and starts the screen it opens. */
    private static Activity fromDrawer(Activity screen, int itemId, Class<? extends Activity> expected) {
        // The item must be in the screen's layout, or findViewById returns null and the click
        // throws.
        screen.findViewById(itemId).performClick();
        return next(expected);
    }

    /** Starts the next screen that the app started, which must be of the expected class. */
    private static Activity next(Class<? extends Activity> expected) {
        return AppHost.start(nextIntent(expected));
    }

    private static Intent nextIntent(Class<? extends Activity> expected) {
        return nextIntent(expected, 4000);
    }

    private static Intent nextIntent(Class<? extends Activity> expected, long timeoutMillis) {
        // A one-element array, so the lambda can store the Intent it polled.
        Intent[] next = new Intent[1];
        assertTrue("no " + expected.getSimpleName() + " started",
                AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, timeoutMillis));
        // A wrong screen fails here, and the message shows both class names.
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** A signed-out user is not asked to verify an e-mail address. */
    private static void assertNoEmailBanner(Activity screen) {
        // A banner missing from the layout counts as not shown.
        View banner = screen.findViewById(R.id.llVerificationLayout);
        assertTrue("e-mail banner shown", banner == null || !banner.isShown());
    }

    private static void assertShown(Activity screen, List<String> texts) {
        // An empty list would pass without checking anything, so it fails here.
        assertFalse("nothing to look for", texts.isEmpty());
        // The wait's result is not checked; the loop below reports the first missing text together
        // with everything shown.
        AppHost.runUntil(() -> AppHost.textWhileScrolling(screen).containsAll(texts), 8000);
        List<String> shown = AppHost.textWhileScrolling(screen);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    /** One field of each item of the list (under the key) that the stand-in answers at the path. */
    private static List<String> field(String path, String key, String name) throws Exception {
        // Without a token, for lists that do not depend on a user.
        return field(path, null, key, name);
    }

    private static List<String> field(String path, String token, String key, String name) throws Exception {
        List<String> values = new ArrayList<>();
        // Example: an answer {"response":[{"title":"A"},{"title":"B"}]} with key "response" and
        // name "title" gives [A, B]; the key must be present in the answer and the name in each
        // item.
        for (JsonElement item : AppHost.send(sServer.url() + path, "GET", token, null).getAsJsonObject().getAsJsonArray(key)) {
            values.add(item.getAsJsonObject().get(name).getAsString());
        }
        return values;
    }
}
