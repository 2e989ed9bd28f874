/*
 * Loads the tenant, stores it in the user controller, starts the timed socket service if needed
 * and posts the tenant, in that order and in one pass.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.event.TenantResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.util.BaseApplication;

/**
 * Opens the app's session: loads the tenant (payment processor, realtime services, bidding
 * options) into the user controller, starts the timed-auction feed it names (the splash screen's
 * own start comes before the tenant is known) and posts it.
 */
public class GetTenantJob extends BaseJob {

    @Override
    public void onRun() throws Throwable {
        TenantResponse response = getApi().get(AuctionsApiURLs.getTenantURL(), TenantResponse.class);
        // Stored before the start below, which has to find the tenant in the controller to know
        // which feed to open.
        BaseApplication.getAppInstance().getUserController().setTenant(response);
        BaseApplication.getAppInstance().startTimedSocketServiceIfNeeded();
        post(new TenantResponseEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // A failed tenant load is reported as a session error rather than as a tenant event, and
        // it is not rerun.
        post(new SessionErrorEvent(throwable));
        return false;
    }
}
