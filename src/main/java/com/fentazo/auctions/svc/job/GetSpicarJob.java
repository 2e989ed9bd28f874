/*
 * Reads the given URL through getEnvelope, not get, into a SpincarResponse and posts it as a
 * success event. Any throwable is posted as GetSpicarURLErrorEvent, and the job is not rerun.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.event.GetSpicarURLErrorEvent;
import com.fentazo.auctions.event.GetSpicarURLSuccessEvent;
import com.fentazo.auctions.svc.node.SpincarResponse;

/**
 * Resolves a vehicle lot's 360-degree viewer link.
 */
public class GetSpicarJob extends BaseJob {

    private final String mUrl;

    public GetSpicarJob(String url) {
        mUrl = url;
    }

    @Override
    public void onRun() throws Throwable {
        SpincarResponse response = getApi().getEnvelope(mUrl, SpincarResponse.class);
        post(new GetSpicarURLSuccessEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new GetSpicarURLErrorEvent(throwable));
        return false;
    }
}
