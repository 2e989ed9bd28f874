/*
 * Job that deletes the absentee bid at the lot's bid URL and then refreshes the user profile; a
 * failure posts DeleteBidErrorEvent instead and is not retried. Both paths drop the lot from the
 * bid controller's pending deletions.
 */
package bidding;

import com.fentazo.auctions.event.DeleteBidErrorEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;

/**
 * Withdraws the user's absentee bid on a lot, then reloads the user's bids.
 */
public class DeleteBidJob extends BaseJob {

    private final String mAuctionId;
    private final String mLotId;

    public DeleteBidJob(String auctionId, String lotId) {
        mAuctionId = auctionId;
        mLotId = lotId;
    }

    @Override
    public void onRun() throws Throwable {
        getApi().delete(AuctionsApiURLs.getBidURL(mAuctionId, mLotId), JsonElement.class);
        finished();
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        finished();
        post(new DeleteBidErrorEvent(throwable));
        return false;
    }

    /**
     * Runs on success and on failure alike, so the lot is cleared from pendingDeleteLotIds however
     * the delete ends.
     */
    private void finished() {
        BaseApplication.getAppInstance().getBidController().pendingDeleteLotIds.remove(mLotId);
    }
}
