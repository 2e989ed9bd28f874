/*
 * Puts a request holding the account e-mail, the current password and the new password to the
 * password url, and posts success or error. No session or controller state is touched.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.UserChangePasswordErrorEvent;
import com.fentazo.auctions.event.UserChangePasswordSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.google.gson.JsonElement;


/**
 * Changes the user's password.
 */
public class UserChangePasswordJob extends BaseJob {

    /** The body of a password change: the account, its current password and the new one. */
    public static class UserChangePasswordRequest {
        public final String email;
        public final String current_password;
        public final String password;

        /**
         * The arguments come in the order e-mail, current, new. Swapping the last two would send
         * each password in the other's field.
         */
        public UserChangePasswordRequest(String email, String currentPassword, String newPassword) {
            this.email = email;
            this.current_password = currentPassword;
            this.password = newPassword;
        }
    }

    private final UserChangePasswordRequest mRequest;

    public UserChangePasswordJob(UserChangePasswordRequest request) {
        mRequest = request;
    }

    @Override
    public void onRun() throws Throwable {
        // The reply is ignored, so only a thrown error counts as failure.
        getApi().put(AuctionsApiURLs.getUserPasswordURL(), mRequest, JsonElement.class);
        post(new UserChangePasswordSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the error event once and asks for no rerun.
        post(new UserChangePasswordErrorEvent(throwable));
        return false;
    }
}
