/*
 * Fetches an auction as AuctionSummaryEntry or, in details mode, as AuctionDetailEntry. On both
 * success and failure it first reports the id and URL to the auction controller's
 * onRequestFinished, then posts the response or error event. The response event carries the
 * details flag, so receivers know which type they got.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.event.AuctionRequestErrorEvent;
import com.fentazo.auctions.event.AuctionResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;

/**
 * Loads one auction: its summary by id, or its full details from the detail URL.
 */
public class GetAuctionJob extends BaseJob {

    private final String mAuctionId;
    private final String mUrl;
    private final boolean mDetails;

    /** The auction's summary by id. */
    public GetAuctionJob(String auctionId) {
        // Only this constructor builds the URL from the id; the other two use the URL as passed.
        this(auctionId, AuctionsApiURLs.getAuctionURL(auctionId), false);
    }

    /** The auction's details from its detail URL. */
    public GetAuctionJob(String auctionId, String detailUrl) {
        this(auctionId, detailUrl, true);
    }

    public GetAuctionJob(String auctionId, String url, boolean details) {
        mAuctionId = auctionId;
        mUrl = url;
        mDetails = details;
    }

    @Override
    public void onRun() throws Throwable {
        AuctionSummaryEntry auction;
        if (mDetails) {
            // The explicit type argument selects the detail type. Assigning it to the summary
            // variable compiles only because AuctionDetailEntry is a subtype of
            // AuctionSummaryEntry.
            auction = getApi().<AuctionDetailEntry>get(mUrl, AuctionDetailEntry.class);
        } else {
            auction = getApi().<AuctionSummaryEntry>get(mUrl, AuctionSummaryEntry.class);
        }
        // Called before post, so by the time any subscriber sees the event, onRequestFinished has
        // already run for this id and URL.
        finished();
        post(new AuctionResponseEvent(auction, mDetails));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Repeated on the failure path, so the controller hears of the finished request whether
        // the fetch succeeded or threw.
        finished();
        post(new AuctionRequestErrorEvent(throwable));
        return false;
    }

    private void finished() {
        BaseApplication.getAppInstance().getAuctionController().onRequestFinished(mAuctionId, mUrl);
    }
}
