/*
 * Posts a consignment record to the consignments URL and reports success or failure through an
 * event.
 */
package jobs;

import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.google.gson.JsonElement;

/**
 * Sends an item the user offers for sale (its details and uploaded images) to the auction house.
 */
public class ConsignItemJob extends BaseJob {

    private final ConsignmentRecord mRecord;

    public ConsignItemJob(ConsignmentRecord record) {
        mRecord = record;
    }

    @Override
    public void onRun() throws Throwable {
        // The record object itself is the request body; the parsed answer is not used.
        getApi().post(AuctionsApiURLs.getConsignmentsURL(), mRecord, JsonElement.class);
        post(new ConsignItemSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new ConsignItemErrorEvent(throwable));
        // Returning false stops the job queue from retrying, so one error event ends the job.
        return false;
    }
}
