/*
 * Wraps one FirebaseAnalytics instance in a lazily made singleton; init and getInstance are both
 * synchronized, so only one instance is ever created, and getInstance builds it from
 * BaseApplication when init has not run. Each track method fills a Bundle with its parameters and
 * logs one named event. trackEvent is the general one: its action becomes the event name and
 * category and label travel as parameters.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends the app's screen views and UI events to Firebase Analytics.
 */
public final class AnalyticsUtils {

    private static AnalyticsUtils sInstance;

    private final FirebaseAnalytics mAnalytics;

    private AnalyticsUtils(Context context) {
        // Only the application context is kept, so the singleton holds on to no screen.
        mAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());
    }

    public static synchronized void init(Context context) {
        if (sInstance == null) {
            // A second init is ignored, so the first context wins.
            sInstance = new AnalyticsUtils(context);
        }
    }

    /** The tracker made by {@link #init(Context)}, made from the application when not yet made. */
    public static synchronized AnalyticsUtils getInstance() {
        if (sInstance == null) {
            sInstance = new AnalyticsUtils(BaseApplication.getAppInstance());
        }
        return sInstance;
    }

    public void trackView(String screenName) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        mAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public void trackEvent(String category, String action, String label, Long value) {
        Bundle params = new Bundle();
        params.putString("category", category);
        params.putString("label", label);
        // value is optional: null leaves the VALUE parameter out rather than logging zero.
        if (value != null) {
            params.putLong(FirebaseAnalytics.Param.VALUE, value);
        }
        // The action is cleaned before use as the event name; e.g. "ActionBar" stays as it is,
        // "Jump to lot" becomes "Jump_to_lot".
        mAnalytics.logEvent(eventName(action), params);
    }

    public void trackRegistration(String method) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.METHOD, method);
        mAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, params);
    }

    public void trackBrowseUpcomingSaleEvent(String auctionId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, auctionId);
        // Custom events use fixed names, with the auction id under the standard item id parameter.
        mAnalytics.logEvent("browse_upcoming_sale", params);
    }

    public void trackAddToCalendarClickEvent(String auctionId) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, auctionId);
        mAnalytics.logEvent("add_to_calendar", params);
    }

    public void trackWatchArtistEvent() {
        // Logged with an empty Bundle: the event carries no parameters.
        mAnalytics.logEvent("watch_artist", new Bundle());
    }

    /** An artist unfollowed; screen is where it happened (e.g. "ItemDetails"). */
    public void trackUnwatchArtistEvent(String screen) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen);
        mAnalytics.logEvent("unwatch_artist", params);
    }

    public void trackConsignment(int numOfImages, int descriptionLength) {
        Bundle params = new Bundle();
        // Both counts go in as longs; each int widens without loss.
        params.putLong("images", numOfImages);
        params.putLong("description_length", descriptionLength);
        mAnalytics.logEvent("consignment", params);
    }

    /** Event names allow letters, digits and underscores only. */
    private static String eventName(String action) {
        // Each character outside the set is replaced one for one, so the length is kept; e.g.
        // "Lot-Click!" gives "Lot_Click_".
        return action.replaceAll("[^A-Za-z0-9_]", "_");
    }
}
