/*
 * Keeps the failure, the artist watch url and the requested watch state, so a receiver can tell
 * which artist and which change failed.
 */
package com.fentazo.auctions.event;

/**
 * Posted when watching or unwatching an artist fails; watch is the state that was asked for.
 */
public class WatchArtistFailedEvent {
    private final Throwable mError;
    public final String watchUrl;
    public final boolean watch;
    public final String tag;

    public WatchArtistFailedEvent(Throwable error, String watchUrl, boolean watch) {
        this.mError = error;
        this.watchUrl = watchUrl;
        this.watch = watch;
        // tag is simply the watch url again.
        this.tag = watchUrl;
    }

    public Throwable getError() {
        return mError;
    }
}
