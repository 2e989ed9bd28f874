package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.DeleteAccountErrorEvent;
import com.fentazo.auctions.event.DeleteAccountSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;
import com.google.gson.JsonElement;


/**
 * Closes the user's account (confirmed with the password unless it is a social account).
 */
public class DeleteAccountJob extends BaseJob {

    private final DeleteAccountRequest mRequest;

    public DeleteAccountJob(DeleteAccountRequest request) {
        mRequest = request;
    }

    @Override
    public void onRun() throws Throwable {
        getApi().post(AuctionsApiURLs.getDeleteAccountURL(), mRequest, JsonElement.class);
        post(new DeleteAccountSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new DeleteAccountErrorEvent(throwable));
        return false;
    }
}
