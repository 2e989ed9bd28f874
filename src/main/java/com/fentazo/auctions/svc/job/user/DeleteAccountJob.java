/*
 * Posts the account-closing request, then ends the local session and reports success. Any failure
 * goes to shouldReRunOnThrowable instead, which reports it with an error event.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.DeleteAccountErrorEvent;
import com.fentazo.auctions.event.DeleteAccountSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.DeleteAccountRequest;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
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
        // The reply is read as a JsonElement and ignored, so only a thrown error changes the
        // outcome. In that case none of the steps below run and the session stays as it was.
        getApi().post(AuctionsApiURLs.getDeleteAccountURL(), mRequest, JsonElement.class);
        // The server no longer takes the session: it ends as a logout does.
        AuthController.getInstance().clearTokens();
        // The tokens are cleared and the logout is done before the success event, so listeners
        // already see a signed-out app.
        BaseApplication.getAppInstance().getUserController().logout();
        post(new DeleteAccountSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Posted for every throwable, and answering false asks for no rerun.
        post(new DeleteAccountErrorEvent(throwable));
        return false;
    }
}
