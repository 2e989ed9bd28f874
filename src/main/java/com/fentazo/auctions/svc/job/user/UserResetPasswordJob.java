/*
 * Posts a body holding only the e-mail to the password-reset url and posts success or error. The
 * reply is ignored, and no session state changes.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.UserResetPasswordErrorEvent;
import com.fentazo.auctions.event.UserResetPasswordSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.google.gson.JsonElement;


/**
 * Asks the server to mail the user a link to set a new password.
 */
public class UserResetPasswordJob extends BaseJob {

    /** The body of a password reset. */
    public static class UserResetPasswordRequest {
        public final String email;

        public UserResetPasswordRequest(String email) {
            this.email = email;
        }
    }

    private final UserResetPasswordRequest mRequest;

    public UserResetPasswordJob(UserResetPasswordRequest request) {
        mRequest = request;
    }

    @Override
    public void onRun() throws Throwable {
        // Any reply that does not throw counts as success.
        getApi().post(AuctionsApiURLs.getPasswordResetURL(), mRequest, JsonElement.class);
        post(new UserResetPasswordSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the error event once and asks for no rerun.
        post(new UserResetPasswordErrorEvent(throwable));
        return false;
    }
}
