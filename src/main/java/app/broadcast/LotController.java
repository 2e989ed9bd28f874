/*
 * Wraps the JobManager for lot jobs. Lot pages are queued on every call and come back as a
 * RequestCanceller bound to that one job; detail loads are deduplicated by URL through
 * loadingUrls; watching and unwatching queue a WatchLotJob with the lot and its list position. The
 * other public methods are aliases that funnel into getLots, loadLotDetails, watchItem or
 * unwatchItem.
 */
package app.broadcast;

import com.fentazo.auctions.svc.job.lot.GetLotDetailsJob;
import com.fentazo.auctions.svc.job.lot.GetLotsJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.path.android.jobqueue.JobManager;

import java.util.HashSet;

import lotjobs.WatchLotJob;
import requests.RequestCanceller;

/**
 * Queues the lot jobs (lot pages, a lot's details, watching) and keeps which of them are under
 * way.
 */
public class LotController {

    public final JobManager jobManager;
    /** Detail URLs being loaded. */
    public final HashSet<String> loadingUrls = new HashSet<>();
    /** A watch or unwatch of the lot screen is under way. */
    public boolean watchRequestPending;

    public LotController(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    /**
     * Loads a page of lots; the answer comes as a LotQueryResponseEvent (or LotQueryErrorEvent)
     * unless the returned canceller is used first.
     *
     * @param useSession whether the query is sent with the user's session, so the lots carry the
     *                   user's bids and watch marks.
     */
    public RequestCanceller getLots(String url, boolean useSession) {
        // final so the anonymous canceller can capture it; cancel() acts on this job alone.
        final GetLotsJob job = new GetLotsJob(url, useSession);
        jobManager.addJobInBackground(job);
        // Pages are not deduplicated: the same url asked for twice queues two jobs.
        return new RequestCanceller() {
            @Override
            public void cancel() {
                job.cancel();
            }
        };
    }

    public void loadLots(String url, boolean useSession) {
        // The canceller is discarded, so a load started through loadLots or queryLots cannot be
        // cancelled by its caller.
        getLots(url, useSession);
    }

    public void queryLots(String url, boolean useSession) {
        getLots(url, useSession);
    }

    /** Loads a lot's details, once while under way. */
    public void loadLotDetails(String detailUrl) {
        // A URL already in the set queues nothing, and a null URL is ignored.
        if (detailUrl != null && loadingUrls.add(detailUrl)) {
            jobManager.addJobInBackground(new GetLotDetailsJob(detailUrl));
        }
    }

    public void getLotDetails(String detailUrl) {
        loadLotDetails(detailUrl);
    }

    public void watchItem(int position, AuctionLotSummaryEntry lot) {
        // true marks a watch and false an unwatch; the position is passed to the job as given.
        jobManager.addJobInBackground(new WatchLotJob(true, lot, position));
    }

    public void unwatchItem(int position, AuctionLotSummaryEntry lot) {
        jobManager.addJobInBackground(new WatchLotJob(false, lot, position));
    }

    /**
     * addWatch and watch forward to watchItem, removeWatch and unwatch to unwatchItem, with no
     * check for a request under way.
     */
    public void addWatch(int position, AuctionLotSummaryEntry lot) {
        watchItem(position, lot);
    }

    public void removeWatch(int position, AuctionLotSummaryEntry lot) {
        unwatchItem(position, lot);
    }

    public void watch(int position, AuctionLotSummaryEntry lot) {
        watchItem(position, lot);
    }

    public void unwatch(int position, AuctionLotSummaryEntry lot) {
        unwatchItem(position, lot);
    }
}
