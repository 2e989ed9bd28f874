/*
 * Puts the registration entry to the auction's registration url, requests a profile reload and
 * posts success. A failure posts an event that names the auction.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.AuctionRegistrationFailedEvent;
import com.fentazo.auctions.event.UpdateAuctionRegistrationSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;


/**
 * Changes the user's registration for an auction (such as its shipping choice).
 */
public class UpdateRegistrationEntryJob extends BaseJob {

    private final String mAuctionId;
    private final RegistrationEntry mEntry;

    public UpdateRegistrationEntryJob(String auctionId, RegistrationEntry entry) {
        mAuctionId = auctionId;
        mEntry = entry;
    }

    @Override
    public void onRun() throws Throwable {
        // The reply is ignored, so only a thrown error counts as failure.
        getApi().put(AuctionsApiURLs.getAuctionRegistrationURL(mAuctionId), mEntry, JsonElement.class);
        // The reload is requested before the success event is posted.
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new UpdateAuctionRegistrationSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // mAuctionId goes with the failure event so listeners can match the failure to its
        // auction.
        post(new AuctionRegistrationFailedEvent(throwable, mAuctionId));
        return false;
    }
}
