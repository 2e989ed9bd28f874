/*
 * Background job that posts a condition-report request for one lot. It reports the outcome only
 * through events: a success event once the call returns, or an error event for any throwable. It
 * never asks to be re-run.
 */
package app.registration;

import com.fentazo.auctions.event.ConditionReportRequestErrorEvent;
import com.fentazo.auctions.event.ConditionReportRequestSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.job.lot.SendRequestConditionReportJob;
import com.google.gson.JsonElement;

/**
 * Asks the auction house to prepare a condition report of a lot.
 */
public final class ConditionReportRequestJob extends BaseJob {

    private final SendRequestConditionReportJob.RequestConditionReportRequest mRequest;
    private final String mLotId;

    public ConditionReportRequestJob(SendRequestConditionReportJob.RequestConditionReportRequest request,
                                     String lotId) {
        mRequest = request;
        mLotId = lotId;
    }

    @Override
    public void onRun() throws Throwable {
        // The reply is parsed as JsonElement and discarded; success depends only on the call not
        // throwing.
        getApi().post(AuctionsApiURLs.getConditionReportRequestURL(mLotId), mRequest, JsonElement.class);
        post(new ConditionReportRequestSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new ConditionReportRequestErrorEvent(throwable));
        return false;
    }
}
