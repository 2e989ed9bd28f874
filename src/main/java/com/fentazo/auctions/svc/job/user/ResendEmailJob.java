/*
 * Posts a verification-mail request with an optional address and an optional session token. It
 * reports success with the server's generic response, or failure with the throwable and an HTTP
 * status.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.ResendEmailFailureEvent;
import com.fentazo.auctions.event.ResendEmailSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.google.gson.JsonObject;


/**
 * Sends the e-mail address verification mail again.
 */
public class ResendEmailJob extends BaseJob {

    /** The address to verify; null for the signed-in user's own. */
    private final String mEmail;
    /** The session token of a sign-in that kept no session (unverified address); null for the signed-in user's. */
    private final String mToken;

    public ResendEmailJob(String email) {
        // The one-argument form passes a null token.
        this(email, null);
    }

    public ResendEmailJob(String email, String token) {
        mEmail = email;
        mToken = token;
    }

    @Override
    public void onRun() throws Throwable {
        // When mEmail is null, the body goes out as an empty JSON object.
        JsonObject body = new JsonObject();
        if (mEmail != null) {
            body.addProperty("email", mEmail);
        }
        // The body and mToken both go to postForEnvelope, and the reply is read as a
        // GenericServerResponse.
        GenericServerResponse response = getApi().postForEnvelope(AuctionsApiURLs.getVerificationEmailURL(),
                body, GenericServerResponse.class, mToken);
        post(new ResendEmailSuccessEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The HTTP status is known when the server answered without its error JSON; 0 otherwise.
        int statusCode = throwable instanceof ErrorInterceptor.ApiErrorException
                ? ((ErrorInterceptor.ApiErrorException) throwable).code : 0;
        // For example, an ApiErrorException with code 429 is posted with 429, while a timeout or
        // any other throwable is posted with 0. The event is posted once and there is no rerun.
        post(new ResendEmailFailureEvent(throwable, statusCode));
        return false;
    }
}
