/*
 * Puts the update request to the user url, requests a profile reload and posts success. Any
 * failure posts the failure event.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.UpdateUserFailedEvent;
import com.fentazo.auctions.event.UpdateUserSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;


/**
 * Changes the user's personal details, then reloads the customer record.
 */
public class UpdateUserJob extends BaseJob {

    private final UpdateCustomerRequest mRequest;

    public UpdateUserJob(UpdateCustomerRequest request) {
        mRequest = request;
    }

    @Override
    public void onRun() throws Throwable {
        // The reply is ignored, so the only source of the updated customer record is the reload on
        // the next line.
        getApi().put(AuctionsApiURLs.getUserURL(), mRequest, JsonElement.class);
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new UpdateUserSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the failure event once and asks for no rerun.
        post(new UpdateUserFailedEvent(throwable));
        return false;
    }
}
