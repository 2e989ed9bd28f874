/*
 * Holds the artist watch url and the new watch state.
 */
package com.fentazo.auctions.event;

/**
 * Posted when an artist was watched or unwatched.
 */
public class WatchArtistSuccessEvent {
    public final String watchUrl;
    public final boolean isWatched;
    public final String tag;
    public final boolean watched;

    public WatchArtistSuccessEvent(String watchUrl, boolean isWatched) {
        this.watchUrl = watchUrl;
        this.isWatched = isWatched;
        // tag copies watchUrl and watched copies isWatched, giving two names for each value.
        this.tag = watchUrl;
        this.watched = isWatched;
    }
}
