/*
 * Turns API paths into absolute URLs. Every getter passes a fixed path, sometimes with ids spliced
 * in, to url, which prepends the server address read from RESTServerPrefs on each call. Because
 * the base is read each time, a changed server setting affects the next URL built. Ids are joined
 * as given, without encoding, so an id containing '/' or '?' changes the path.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.util.RESTServerPrefs;

/**
 * Builds the absolute URLs of the auctions API: each path is relative to the server address from
 * the build rules ({@link RESTServerPrefs#getServerURL()}).
 */
public final class AuctionsApiURLs {

    /**
     * The private constructor keeps the class from being instantiated; it has only static methods.
     */
    private AuctionsApiURLs() {
    }

    /** The server address joined with {@code path}, with exactly one '/' between them. */
    public static String url(String path) {
        String base = RESTServerPrefs.getInstance().getServerURL();
        // Exactly one slash joins base and path. A base ending in "api/" or in "api" both give
        // "api/users/me" for path "users/me". A path that starts with '/' itself would add a
        // second slash.
        if (base.endsWith("/")) {
            return base + path;
        }
        return base + "/" + path;
    }

    // Auctions

    public static String getUpcomingAuctionsURL() {
        return url("auctions/upcoming");
    }

    public static String getCalendarURL() {
        return url("auctions/calendar");
    }

    public static String getPastAuctionsURL() {
        return url("auctions/past");
    }

    public static String getAuctionURL(String auctionId) {
        // The id is inserted as given, so a null id gives the literal segment "null".
        return url("auctions/" + auctionId);
    }

    public static String getAuctionLotsUrl(String auctionId) {
        return url("auctions/" + auctionId + "/lots");
    }

    public static String getCategoriesURL(String auctionKey) {
        // A null key gives the app-wide list at categories; any other key gives the auction's own
        // list under auctions/{key}/categories.
        if (auctionKey == null) {
            return url("categories");
        }
        return url("auctions/" + auctionKey + "/categories");
    }

    public static String getAuctionRegistrationURL(String auctionId) {
        return url("auctions/" + auctionId + "/registration");
    }

    /** The non-disclosure agreement of an auction or a lot. */
    public static String getNdaURL(String id) {
        // One path serves both auctions and lots, so the id alone decides which agreement is
        // fetched.
        return url("ndas/" + id);
    }

    public static String getGroupsURL(String auctionId) {
        return url("auctions/" + auctionId + "/groups");
    }

    public static String getBidURL(String auctionId, String lotId) {
        // The path nests both ids: auction a1 and lot l7 give auctions/a1/lots/l7/bids.
        return url("auctions/" + auctionId + "/lots/" + lotId + "/bids");
    }

    // Lots

    public static String getUpcomingLotsURL() {
        return url("lots/upcoming");
    }

    public static String getPastLotsURL() {
        return url("lots/past");
    }

    public static String getLotCommentsURL(String lotId) {
        return url("lots/" + lotId + "/comments");
    }

    public static String getConditionReportURL(String lotId) {
        return url("lots/" + lotId + "/condition_report");
    }

    public static String getConditionReportRequestURL(String lotId) {
        // Requests for a condition report sit under the report's own path.
        return url("lots/" + lotId + "/condition_report/requests");
    }

    // Artists

    public static String getArtistsURL() {
        return url("artists");
    }

    // App set-up

    public static String getBrandingURL() {
        return url("branding");
    }

    public static String getTenantURL() {
        return url("tenant");
    }

    public static String getCurrenciesURL() {
        return url("currencies");
    }

    public static String getDevicesURL() {
        return url("devices");
    }

    public static String getAblyStatusCheckUrl() {
        return url("realtime/status");
    }

    public static String getImageURL() {
        return url("images");
    }

    public static String getConsignmentsURL() {
        return url("consignments");
    }

    // Users

    public static String getLoginURL() {
        // Each sign-in method has its own path under users/login.
        return url("users/login");
    }

    public static String getAzureLoginURL() {
        return url("users/login/azure");
    }

    public static String getAuth0LoginURL() {
        return url("users/login/auth0");
    }

    public static String getPasswordResetURL() {
        return url("users/password_reset");
    }

    public static String getUserURL() {
        // No user id appears in the users/me paths, so the server has to tell the user from the
        // request itself.
        return url("users/me");
    }

    public static String getUserPasswordURL() {
        return url("users/me/password");
    }

    public static String getDeleteAccountURL() {
        return url("users/me/delete");
    }

    public static String getVerificationEmailURL() {
        return url("users/me/verification_email");
    }

    public static String getUserAddressesURL() {
        return url("users/me/addresses");
    }

    public static String getUserAddressURL(String addressId) {
        // An address id follows the collection path, so 42 gives users/me/addresses/42.
        return url("users/me/addresses/" + addressId);
    }

    public static String getShippingAddressURL() {
        return url("users/me/shipping_address");
    }

    public static String getBillingAddressURL() {
        return url("users/me/billing_address");
    }

    public static String getCreditCardsURL() {
        return url("users/me/credit_cards");
    }

    public static String getCreditCardURL(String cardId) {
        // A card id selects one card under the credit_cards collection.
        return url("users/me/credit_cards/" + cardId);
    }

    public static String getSetupIntentURL() {
        return url("users/me/setup_intents");
    }

    public static String getBuyerNumbersURL() {
        return url("users/me/buyer_numbers");
    }

    public static String getSavedSearchesURL() {
        return url("users/me/saved_searches");
    }

    public static String getSavedSearchURL(String savedSearchId) {
        // A saved-search id selects one entry under the saved_searches collection.
        return url("users/me/saved_searches/" + savedSearchId);
    }

    public static String getPickupsURL() {
        return url("users/me/pickups");
    }
}
