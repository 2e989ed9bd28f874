/*
 * Fetches one lot's details. It removes the URL from the lot controller's loadingUrls, then posts
 * the lot with its URL. On failure it removes the URL the same way and posts an error event that
 * carries no URL.
 */
package com.fentazo.auctions.svc.job.lot;

import com.fentazo.auctions.event.LotDetailsErrorEvent;
import com.fentazo.auctions.event.LotDetailsResponseEvent;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.util.BaseApplication;

/**
 * Loads the full details of one lot from its detail URL.
 */
public class GetLotDetailsJob extends BaseJob {

    private final String mUrl;

    public GetLotDetailsJob(String url) {
        mUrl = url;
    }

    @Override
    public void onRun() throws Throwable {
        AuctionLotDetailEntry lot = getApi().get(mUrl, AuctionLotDetailEntry.class);
        finished();
        post(new LotDetailsResponseEvent(mUrl, lot));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        finished();
        post(new LotDetailsErrorEvent(throwable));
        return false;
    }

    private void finished() {
        // Removal matches the URL exactly as passed to the constructor; runs on both paths.
        BaseApplication.getAppInstance().getLotController().loadingUrls.remove(mUrl);
    }
}
