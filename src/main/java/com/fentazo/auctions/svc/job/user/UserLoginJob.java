package com.fentazo.auctions.svc.job.user;

import android.content.Context;

import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonObject;

/**
 * Signs the user in, with e-mail and password or with the access token of an Auth0 login; keeps
 * the server's token, loads the customer record and posts the outcome.
 */
public class UserLoginJob extends BaseJob {

    private final String mEmail;
    private final String mPassword;
    private final String mAuth0Token;

    public UserLoginJob(String email, String password) {
        mEmail = email;
        mPassword = password;
        mAuth0Token = null;
    }

    public UserLoginJob(Context context, String auth0AccessToken) {
        mEmail = null;
        mPassword = null;
        mAuth0Token = auth0AccessToken;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        String url;
        if (mAuth0Token != null) {
            body.addProperty("access_token", mAuth0Token);
            url = AuctionsApiURLs.getAuth0LoginURL();
        } else {
            body.addProperty("email", mEmail);
            body.addProperty("password", mPassword);
            url = AuctionsApiURLs.getLoginURL();
        }
        AuthObject auth = getApi().post(url, body, AuthObject.class);
        AuthController authController = AuthController.getInstance();
        if (mAuth0Token == null) {
            authController.saveCredentials(mEmail, mPassword);
        }
        authController.setAuthToken(auth.access_token, null);
        BaseApplication.getAppInstance().getUserController().refresh();
        post(new LoginSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new LoginErrorEvent(throwable));
        return false;
    }
}
