/*
 * Wraps the JobManager for auction jobs and keeps string sets of requests under way. loadDetails
 * puts a detail URL into activeDetailUrls before queuing its GetAuctionJob, and onRequestFinished
 * takes the auction id and URL out again when a job reports back, after which the same URL can be
 * asked for anew. The sets are unsynchronized HashSets shared by all callers.
 */
package app.broadcast;

import android.content.Context;

import com.fentazo.auctions.svc.job.auction.GetAuctionJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.path.android.jobqueue.JobManager;

import java.util.HashSet;

import app.live.jobs.JoinRoomJob;

/**
 * Queues the auction jobs (lists, one auction, its details, joining a live room) and keeps which
 * requests are under way so a screen does not ask twice.
 */
public class AuctionController {

    public final JobManager jobManager;
    /** Auctions whose details were asked for; asked once for the life of the controller. */
    public final HashSet<String> requestedAuctionIds = new HashSet<>();
    /** Pages of the auction lists already asked for. */
    public final HashSet<String> requestedPages = new HashSet<>();
    /** Auction list pages queued by the auction lists; a page asked again replaces the queued jobs. */
    public final HashSet<String> pendingUrls = new HashSet<>();
    /** Auctions being fetched by id; an id leaves the set when its answer arrives. */
    public final HashSet<String> pendingRequests = new HashSet<>();
    /** Detail URLs being fetched; a URL leaves the set when its answer arrives. */
    public final HashSet<String> activeDetailUrls = new HashSet<>();

    public AuctionController(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    /** Fetches the full details of an auction from its detail URL, once while under way. */
    public void loadDetails(String detailUrl) {
        // Set.add is false for a URL already present, so a second call while the first job is
        // under way queues nothing; a null URL is ignored.
        if (detailUrl != null && activeDetailUrls.add(detailUrl)) {
            jobManager.addJobInBackground(new GetAuctionJob(null, detailUrl, true));
        }
    }

    public void loadAuctionDetails(String detailUrl) {
        loadDetails(detailUrl);
    }

    /** Asks the live server to let the user into the auction's room. */
    public void openAuctionRoom(Context context, AuctionSummaryEntry auction) {
        // Not deduplicated: each call queues a new JoinRoomJob.
        jobManager.addJobInBackground(new JoinRoomJob(context, auction));
    }

    /** Called by the auction jobs when their answer (or error) is in. */
    public void onRequestFinished(String auctionId, String url) {
        // Either argument may be null; each is removed only from its own set, so a call with just
        // a URL frees only activeDetailUrls and leaves pendingRequests as it was.
        if (auctionId != null) {
            pendingRequests.remove(auctionId);
        }
        if (url != null) {
            activeDetailUrls.remove(url);
        }
    }
}
