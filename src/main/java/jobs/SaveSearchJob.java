/*
 * Covers two requests in one job type, chosen by which constructor was used: saving a search
 * entry, or following or unfollowing an artist. onRun checks for an artist first and otherwise
 * sends the search entry. shouldReRunOnThrowable makes the same split to pick the error event.
 */
package jobs;

import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.event.SaveSearchSuccessEvent;
import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.google.gson.JsonElement;

/**
 * Saves a search the user wants to hear about (new, or edited), or follows / unfollows an artist,
 * which the server keeps as a saved search too.
 */
public class SaveSearchJob extends BaseJob {

    /** The second argument of the saved-search constructor: an edit of an existing search. */
    public static final int MODE_EDIT = 0;

    private final SavedSearchEntry mEntry;
    private final int mMode;
    private final ArtistSummaryEntry mArtist;
    private final boolean mWatchArtist;

    /** @param mode {@link #MODE_EDIT} to change a saved search, 1 to save a new one. */
    public SaveSearchJob(SavedSearchEntry entry, int mode) {
        mEntry = entry;
        mMode = mode;
        // A null artist marks this as a saved-search job, both for onRun and for the error path.
        mArtist = null;
        mWatchArtist = false;
    }

    public SaveSearchJob(boolean watch, ArtistSummaryEntry artist) {
        mEntry = null;
        // The mode is not read when an artist is set.
        mMode = -1;
        mArtist = artist;
        mWatchArtist = watch;
    }

    @Override
    public void onRun() throws Throwable {
        if (mArtist != null) {
            String url = mArtist.getWatchUrl();
            if (mWatchArtist) {
                // Follow is a POST with no body and unfollow is a DELETE, both on the artist's
                // watch URL.
                getApi().post(url, null, JsonElement.class);
            } else {
                getApi().delete(url, JsonElement.class);
            }
            // The event carries the URL and the direction, so listeners can tell which artist and
            // which action succeeded.
            post(new WatchArtistSuccessEvent(url, mWatchArtist));
            return;
        }
        // Mode 0 updates the existing search by a PUT to its own URL; any other mode, 1 or
        // otherwise, POSTs a new one.
        if (mMode == MODE_EDIT) {
            getApi().put(AuctionsApiURLs.getSavedSearchURL(mEntry.getId()), mEntry, JsonElement.class);
        } else {
            getApi().post(AuctionsApiURLs.getSavedSearchesURL(), mEntry, JsonElement.class);
        }
        post(new SaveSearchSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        if (mArtist != null) {
            post(new WatchArtistFailedEvent(throwable, mArtist.getWatchUrl(), mWatchArtist));
        } else {
            post(new SaveSearchErrorEvent(throwable));
        }
        return false;
    }
}
