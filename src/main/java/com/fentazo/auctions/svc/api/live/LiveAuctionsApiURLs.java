/*
 * Builds the live server's time, join and bid URLs from one base, which always ends in '/'.
 */
package com.fentazo.auctions.svc.api.live;

/**
 * The URLs of one live sale's realtime server, built on the auction's realtime_server_url.
 */
public final class LiveAuctionsApiURLs {

    private final String mBaseUrl;

    public LiveAuctionsApiURLs(String realtimeServerUrl) {
        // Adds the trailing slash when it is missing, so "…/rt" and "…/rt/" both give "…/rt/time".
        mBaseUrl = realtimeServerUrl.endsWith("/") ? realtimeServerUrl : realtimeServerUrl + "/";
    }

    public String getServerTimeUrl() {
        return mBaseUrl + "time";
    }

    public String getJoinRoomUrl(String auctionId) {
        return mBaseUrl + "auctions/" + auctionId + "/join";
    }

    public String getBidUrl(String auctionId, String lotId) {
        return mBaseUrl + "auctions/" + auctionId + "/lots/" + lotId + "/bids";
    }
}
