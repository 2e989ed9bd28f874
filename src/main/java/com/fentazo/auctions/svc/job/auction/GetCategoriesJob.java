/*
 * Reads the URL through getEnvelope into a CategoriesResponse and posts it; a failure posts
 * GetCategoriesErrorEvent. Neither event includes the URL, unlike the auction and lot list jobs,
 * so a subscriber cannot tell from the event which request answered.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.event.GetCategoriesErrorEvent;
import com.fentazo.auctions.event.GetCategoriesResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.CategoriesResponse;

/**
 * Loads a page of lot categories (of all upcoming lots, or of one auction).
 */
public class GetCategoriesJob extends BaseJob {

    private final String mUrl;

    public GetCategoriesJob(String url) {
        mUrl = url;
    }

    @Override
    public void onRun() throws Throwable {
        CategoriesResponse response = getApi().getEnvelope(mUrl, CategoriesResponse.class);
        post(new GetCategoriesResponseEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new GetCategoriesErrorEvent(throwable));
        return false;
    }
}
