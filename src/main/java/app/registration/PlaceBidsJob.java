/*
 * Background job that posts one bid for a lot and then clears the lot from the bid controller's
 * pending set. It posts the server's bid state and then refreshes the user's profile. Failures
 * also clear the pending mark and post an error event, with no retry.
 */
package app.registration;

import com.fentazo.auctions.event.BidSubmitErrorEvent;
import com.fentazo.auctions.event.BidSubmitResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.util.BaseApplication;

/**
 * Places or changes the user's bid on a lot; the server checks it against the lot's increments and
 * answers with the lot's bid state.
 */
public final class PlaceBidsJob extends BaseJob {

    private final String mAuctionId;
    private final String mLotId;
    private final BidEntry mBid;

    public PlaceBidsJob(String auctionId, String lotId, BidEntry bid) {
        mAuctionId = auctionId;
        mLotId = lotId;
        mBid = bid;
    }

    @Override
    public void onRun() throws Throwable {
        TimedAuctionBidEntry timedBid = getApi().post(AuctionsApiURLs.getBidURL(mAuctionId, mLotId),
                mBid, TimedAuctionBidEntry.class);
        // The pending mark is cleared before the event is posted, so its receivers already see the
        // lot as not pending.
        finished();
        post(new BidSubmitResponseEvent(mBid, timedBid));
        // The bid screens act on the user's bids (and bid groups) as the refreshed profile gives them.
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Cleared on failure as well; otherwise the lot would stay marked pending.
        finished();
        post(new BidSubmitErrorEvent(throwable));
        return false;
    }

    private void finished() {
        // Keyed by lot id, so two jobs for the same lot share one entry and the first to finish
        // clears it.
        BaseApplication.getAppInstance().getBidController().pendingBidLotIds.remove(mLotId);
    }
}
