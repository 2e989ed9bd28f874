package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.AuctionServerStandIn;

/** Lot detail, bidding, bid groups, my bids, comments, spin view and documents, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LotBidJobsTest {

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
    public void lotTappedInCatalogueShowsItsDetail() throws Exception {
        Activity detail = openLot(0, 0);
        JsonObject lot = lotOf(0, 0);
        String title = lot.get("title").getAsString();
        String description = lot.get("description").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(detail).contains(title), 8000));
        List<String> shown = AppHost.visibleText(detail);
        assertTrue(description + " not in " + shown, String.join("\n", shown).contains(description));
    }

    // ---- helpers ----

    /** From the launcher: Home, the auction at that row, its lot catalogue, the lot at that row. */
    private static Activity openLot(int auctionRow, int lotRow) throws Exception {
        DefaultBuildRules.getInstance().setServerUrl(sServer.url());
        Activity home = AppHost.followFromLauncher(3, 8000).get(2);
        AbsListView list = AppHost.firstList(home);
        assertTrue(AppHost.runUntil(() -> list.getCount() > auctionRow && list.getChildCount() > 0, 8000));
        list.setSelection(auctionRow);
        AppHost.runUntil(() -> false, 200);
        View row = list.getChildAt(auctionRow - list.getFirstVisiblePosition());
        list.performItemClick(row, auctionRow, list.getItemIdAtPosition(auctionRow));
        Intent next = AppHost.nextStartedActivity();
        assertEquals(AuctionLotsActivity.class.getName(), next.getComponent().getClassName());
        Activity lots = AppHost.start(next);
        String lotTitle = lotOf(auctionRow, lotRow).get("title").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.textWhileScrolling(lots).contains(lotTitle), 8000));
        RecyclerView recycler = recycler(lots.getWindow().getDecorView());
        recycler.scrollToPosition(lotRow);
        AppHost.runUntil(() -> false, 200);
        View lotView = recycler.getLayoutManager().findViewByPosition(lotRow);
        lotView.performClick();
        Intent detail = AppHost.nextStartedActivity();
        assertEquals(ItemReviewSinglePaneActivity.class.getName(), detail.getComponent().getClassName());
        return AppHost.start(detail);
    }

    private static RecyclerView recycler(View view) {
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
        String auctionId = list("auctions/upcoming").get(auctionRow).getAsJsonObject().get("row_id").getAsString();
        return list("auctions/" + auctionId + "/lots").get(lotRow).getAsJsonObject();
    }

    private static JsonArray list(String path) throws Exception {
        return get(path).getAsJsonObject().getAsJsonArray("response");
    }

    private static JsonElement get(String path) throws Exception {
        Request request = new Request.Builder().url(sServer.url() + path).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string());
        }
    }
}
