/*
 * PUTs the EitherOrEntry to the auction's groups URL and ignores the JsonElement answer. On
 * success and on failure alike, it removes the auction id from the bid controller's
 * pendingGroupAuctionIds before posting the response or error event. Any subscriber therefore sees
 * the pending mark already cleared.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.event.SetQuantityErrorEvent;
import com.fentazo.auctions.event.SetQuantityResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.EitherOrEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;

/**
 * Sends the user's either-or bid groups of an auction: how many lots of each group to win.
 */
public class SetGroupQuantityJob extends BaseJob {

    private final String mAuctionId;
    private final EitherOrEntry mEntry;

    public SetGroupQuantityJob(String auctionId, EitherOrEntry entry) {
        mAuctionId = auctionId;
        mEntry = entry;
    }

    @Override
    public void onRun() throws Throwable {
        getApi().put(AuctionsApiURLs.getGroupsURL(mAuctionId), mEntry, JsonElement.class);
        finished();
        post(new SetQuantityResponseEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        finished();
        post(new SetQuantityErrorEvent(throwable));
        return false;
    }

    private void finished() {
        // Removes by the auction id the job was built with.
        BaseApplication.getAppInstance().getBidController().pendingGroupAuctionIds.remove(mAuctionId);
    }
}
