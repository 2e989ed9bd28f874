package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;

import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.MockupItem;
import com.fentazo.auctions.ui.BrowseActivity;
import com.fentazo.auctions.ui.CalendarActivity;
import com.fentazo.auctions.ui.CatalogTwoPaneActivity;
import com.fentazo.auctions.ui.FlashAuctionsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.PastAuctionsActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;

/** The browse jobs, each reached from the app's launcher the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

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

    @Before
    public void pointAppAtServer() {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
    }

    @Test
    public void calendarFromDrawerListsTheServersCalendarAuctions() throws Exception {
        Activity calendar = fromDrawer(home(), R.id.lblCalendar, CalendarActivity.class);
        List<String> titles = field("auctions/calendar", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(calendar, titles);
    }

    @Test
    public void auctionResultsFromDrawerListPastAuctions() throws Exception {
        Activity past = fromDrawer(home(), R.id.lblAuctionResults, PastAuctionsActivity.class);
        List<String> titles = field("auctions/past", "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(past, titles);
    }

    @Test
    public void browseListsCategoriesAndACategoryOpensItsUpcomingLots() throws Exception {
        Activity browse = fromDrawer(home(), R.id.lblBrowse, BrowseActivity.class);
        assertShown(browse, field("categories", "result_page", "name"));

        AbsListView list = AppHost.firstList(browse);
        CategorySummaryEntry category = (CategorySummaryEntry) list.getItemAtPosition(0);
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity lots = next(CatalogTwoPaneActivity.class);
        List<String> titles = field("lots/upcoming?categories=" + category.getId(), "response", "title");
        assertFalse(titles.isEmpty());
        assertShown(lots, titles);
    }

    @Test
    public void flashAuctionsListTheirItemsAndATapOpensTheFlashAuctionReview() {
        Activity flash = fromDrawer(home(), R.id.lblFlashAuctions, FlashAuctionsActivity.class);
        AbsListView list = AppHost.firstList(flash);
        assertTrue(AppHost.runUntil(() -> list.getCount() > 0 && list.getChildCount() > 0, 4000));
        assertTrue(AppHost.visibleText(flash).contains(((MockupItem) list.getItemAtPosition(0)).getTitle()));

        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Activity review = next(ItemReviewSinglePaneActivity.class);
        AppHost.runUntil(() -> AppHost.visibleText(review).contains("6 Bottles of Dominus 1983"), 4000);
        assertTrue(AppHost.visibleText(review).toString(),
                AppHost.visibleText(review).contains("6 Bottles of Dominus 1983"));
    }

    // ---- helpers ----

    private static Activity home() {
        List<Activity> screens = AppHost.followFromLauncher(3, 8000);
        assertEquals(3, screens.size());
        return screens.get(2);
    }

    /** Clicks a drawer item of the screen and starts the screen it opens. */
    private static Activity fromDrawer(Activity screen, int itemId, Class<? extends Activity> expected) {
        screen.findViewById(itemId).performClick();
        return next(expected);
    }

    /** Starts the next screen that the app started, which must be of the expected class. */
    private static Activity next(Class<? extends Activity> expected) {
        Intent[] next = new Intent[1];
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 4000));
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return AppHost.start(next[0]);
    }

    private static void assertShown(Activity screen, List<String> texts) {
        AppHost.runUntil(() -> AppHost.textWhileScrolling(screen).containsAll(texts), 8000);
        List<String> shown = AppHost.textWhileScrolling(screen);
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    /** One field of each item of the list (under the key) that the stand-in answers at the path. */
    private static List<String> field(String path, String key, String name) throws Exception {
        Request request = new Request.Builder().url(sServer.url() + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            List<String> values = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(response.body().string())
                    .getAsJsonObject().getAsJsonArray(key)) {
                values.add(item.getAsJsonObject().get(name).getAsString());
            }
            return values;
        }
    }
}
