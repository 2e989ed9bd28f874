/*
 * Sends a watch or unwatch request for a lot and posts the result. The event hands back the lot
 * and the caller's row, so a list can update that row. On both outcomes the job clears the lot
 * controller's pending-watch flag before posting.
 */
package lotjobs;

import com.fentazo.auctions.event.WatchItemFailedEvent;
import com.fentazo.auctions.event.WatchItemSuccessEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;

/**
 * Adds a lot to the user's watched lots, or takes it off.
 */
public class WatchLotJob extends BaseJob {

    private final boolean mWatch;
    private final AuctionLotSummaryEntry mLot;
    private final int mPosition;

    /**
     * @param position the lot's row in the caller's list, handed back with the answer; -1 when
     *                 the caller shows a single lot.
     */
    public WatchLotJob(boolean watch, AuctionLotSummaryEntry lot, int position) {
        mWatch = watch;
        mLot = lot;
        mPosition = position;
    }

    @Override
    public void onRun() throws Throwable {
        String url = mLot.getWatchUrl();
        if (mWatch) {
            // Watch is a POST with no body and unwatch is a DELETE, both on the lot's own watch
            // URL.
            getApi().post(url, null, JsonElement.class);
        } else {
            getApi().delete(url, JsonElement.class);
        }
        // Cleared before the event is posted, so listeners already see no request pending.
        BaseApplication.getAppInstance().getLotController().watchRequestPending = false;
        post(new WatchItemSuccessEvent(mLot.getId(), mWatch, mLot, mPosition));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        BaseApplication.getAppInstance().getLotController().watchRequestPending = false;
        post(new WatchItemFailedEvent(throwable, mLot.getId(), mWatch, mLot, mPosition));
        return false;
    }
}
