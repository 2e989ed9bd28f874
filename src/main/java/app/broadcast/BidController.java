/*
 * Wraps the JobManager for bidding jobs and keeps string sets of keys with a job under way:
 * placeBid is keyed by lot id and submitEitherOrBids by auction id, each queuing only when its key
 * was not yet in the set. This class only adds to the sets, so once a key is in, later calls for
 * it queue nothing until something else removes it.
 */
package app.broadcast;

import com.fentazo.auctions.svc.job.auction.SetGroupQuantityJob;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.path.android.jobqueue.JobManager;

import java.util.HashSet;

import app.registration.PlaceBidsJob;

/**
 * Queues the bidding jobs (bids, bid groups, spending limits, registrations) and keeps which
 * lots and auctions have one under way.
 */
public class BidController {

    public final JobManager jobManager;
    public final HashSet<String> pendingBidLotIds = new HashSet<>();
    public final HashSet<String> pendingDeleteLotIds = new HashSet<>();
    public final HashSet<String> pendingGroupAuctionIds = new HashSet<>();
    public final HashSet<String> pendingAuctionIds = new HashSet<>();
    /** Registrations whose spending limit is being changed. */
    public final HashSet<String> pendingRequests = new HashSet<>();

    public BidController(JobManager jobManager) {
        this.jobManager = jobManager;
    }

    /** Places (or changes) the user's bid on a lot, once while one is under way for the lot. */
    public void placeBid(String auctionId, String lotId, BidEntry bid) {
        // Keyed by lot id alone, so the same lot id under two auctions shares one slot; a null lot
        // id is a key like any other.
        if (pendingBidLotIds.add(lotId)) {
            jobManager.addJobInBackground(new PlaceBidsJob(auctionId, lotId, bid));
        }
    }

    /**
     * Alias of placeBid with the same per-lot check.
     */
    public void submitBid(String auctionId, String lotId, BidEntry bid) {
        placeBid(auctionId, lotId, bid);
    }

    /** Places the bids of a bid group, one per lot. */
    public void placeBids(String auctionId, BidEntry[] bids) {
        // Each bid goes through placeBid in array order, so lots already under way are skipped
        // without notice while the rest are queued.
        for (BidEntry bid : bids) {
            placeBid(auctionId, bid.getLotId(), bid);
        }
    }

    /** Sends how many lots of each either-or group the user wants to win. */
    public void submitEitherOrBids(String auctionId, EitherOrEntry entry) {
        if (pendingGroupAuctionIds.add(auctionId)) {
            jobManager.addJobInBackground(new SetGroupQuantityJob(auctionId, entry));
        }
    }
}
