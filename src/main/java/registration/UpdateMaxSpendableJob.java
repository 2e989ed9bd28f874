/*
 * Sends a PUT to the auction's registration URL with the body {"max_spendable": amount}, keeping
 * the amount as the string given. On both success and failure, it first drops the auction from the
 * bid controller's pending requests, then posts the response or error event. It never retries.
 */
package registration;

import com.fentazo.auctions.event.UpdateMaxSpendableErrorEvent;
import com.fentazo.auctions.event.UpdateMaxSpendableResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Changes the spending limit of the user's registration for an auction.
 */
public class UpdateMaxSpendableJob extends BaseJob {

    private final String mAuctionId;
    private final String mAmount;

    public UpdateMaxSpendableJob(String auctionId, String amount) {
        mAuctionId = auctionId;
        mAmount = amount;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        body.addProperty("max_spendable", mAmount);
        getApi().put(AuctionsApiURLs.getAuctionRegistrationURL(mAuctionId), body, JsonElement.class);
        finished();
        post(new UpdateMaxSpendableResponseEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        finished();
        post(new UpdateMaxSpendableErrorEvent(throwable));
        return false;
    }

    private void finished() {
        // Removal comes before the event on both paths, so a listener already sees the auction as
        // no longer pending.
        BaseApplication.getAppInstance().getBidController().pendingRequests.remove(mAuctionId);
    }
}
