/*
 * Fetches the branding URL, parses it into BrandingResponse and posts it in a success event. Any
 * throwable from the request or from parsing is posted as BrandingDownloadErrorEvent, and the job
 * is not rerun. It uses BaseJob's default network-requiring params.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.automation.BrandingDownloadErrorEvent;
import com.fentazo.auctions.automation.BrandingDownloadSuccessEvent;
import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;

/**
 * Downloads the tenant's branding (colours, icons, texts, settings) for the launch screen.
 */
public class GetBrandingJob extends BaseJob {

    @Override
    public void onRun() throws Throwable {
        BrandingResponse response = getApi().get(AuctionsApiURLs.getBrandingURL(), BrandingResponse.class);
        post(new BrandingDownloadSuccessEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new BrandingDownloadErrorEvent(throwable));
        return false;
    }
}
