/*
 * Fetches a page of lot summaries and posts it with its URL and query info. cancel sets a volatile
 * flag, which is checked before the request, after it, and in the error path. A cancelled job
 * therefore posts nothing, though a request already in flight still runs to its end.
 */
package com.fentazo.auctions.svc.job.lot;

import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

/**
 * Loads one page of a lot query; a cancelled job posts nothing.
 */
public class GetLotsJob extends BaseJob {

    private final String mUrl;
    private final boolean mUseSession;
    /**
     * volatile so that a cancel set on another thread is seen by the thread running onRun.
     */
    private volatile boolean mCancelled;

    public GetLotsJob(String url, boolean useSession) {
        mUrl = url;
        mUseSession = useSession;
    }

    /** The caller no longer wants the answer. */
    public void cancel() {
        mCancelled = true;
    }

    @Override
    public void onRun() throws Throwable {
        if (mCancelled) {
            // Returning normally ends the job as a success, so shouldReRunOnThrowable is not
            // called and no event is posted.
            return;
        }
        AuctionsApiServiceAdapter.Page<AuctionLotSummaryEntry> page =
                getApi().getPage(mUrl, AuctionLotSummaryEntry.class, mUseSession);
        // Checked again because cancel may arrive while getPage is running; the fetched page is
        // then dropped.
        if (!mCancelled) {
            post(new LotQueryResponseEvent(mUrl, page.queryInfo, page.items));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Errors of a cancelled job are swallowed too.
        if (!mCancelled) {
            post(new LotQueryErrorEvent(throwable, mUrl));
        }
        return false;
    }
}
