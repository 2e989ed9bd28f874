/*
 * Background job that follows or unfollows an artist by sending POST or DELETE to the artist's
 * watch URL, then posts a success event; a thrown error posts a failure event instead and the job
 * is not retried.
 */
package artistjobs;

import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.google.gson.JsonElement;

/**
 * Follows an artist (the user hears of the artist's lots), or stops following.
 */
public class WatchArtistJob extends BaseJob {

    private final boolean mWatch;
    private final ArtistSummaryEntry mArtist;

    public WatchArtistJob(boolean watch, ArtistSummaryEntry artist) {
        mWatch = watch;
        mArtist = artist;
    }

    @Override
    public void onRun() throws Throwable {
        String url = mArtist.getWatchUrl();
        if (mWatch) {
            getApi().post(url, null, JsonElement.class);
        } else {
            getApi().delete(url, JsonElement.class);
        }
        // Reached only if the request did not throw; the event carries the URL and the direction
        // so listeners can match it to the artist and the action.
        post(new WatchArtistSuccessEvent(url, mWatch));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new WatchArtistFailedEvent(throwable, mArtist.getWatchUrl(), mWatch));
        return false;
    }
}
