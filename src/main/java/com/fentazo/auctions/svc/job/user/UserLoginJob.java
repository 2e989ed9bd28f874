/*
 * Chooses the Auth0 or the password login by whether mAuth0Token is set, and posts the matching
 * body to the matching login url. It then saves the credentials and the returned token and fetches
 * the customer record. If e-mail verification is enabled and the address is unverified, the tokens
 * are cleared and a verification-failure event carries the AuthObject. Otherwise the record goes
 * into the user controller, and the login and profile events follow.
 */
package com.fentazo.auctions.svc.job.user;

import android.content.Context;

import com.fentazo.auctions.event.LoginEmailVerificationFailureEvent;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.CustomerDetailRecord;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.google.gson.JsonObject;

/**
 * Signs the user in, with e-mail and password or with the access token of an Auth0 login; keeps
 * the server's token, loads the customer record and posts the outcome (an unverified e-mail
 * address is its own outcome).
 */
public class UserLoginJob extends BaseJob {

    private final String mEmail;
    private final String mPassword;
    /**
     * Non-null only when the Auth0 constructor was used; onRun branches on it.
     */
    private final String mAuth0Token;

    public UserLoginJob(String email, String password) {
        mEmail = email;
        mPassword = password;
        mAuth0Token = null;
    }

    /**
     * The e-mail and password are left null, so onRun takes the Auth0 branch.
     */
    public UserLoginJob(Context context, String auth0AccessToken) {
        mEmail = null;
        mPassword = null;
        mAuth0Token = auth0AccessToken;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        String url;
        // With a token set, the body holds only access_token and goes to the Auth0 login url.
        // Without one, the body holds email and password and goes to the plain login url.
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
        // An Auth0 sign-in has no e-mail and password to keep, but is an e-mail user all the same.
        authController.saveCredentials(mEmail, mPassword);
        // The token is set before the customer record is fetched. If that fetch throws, the token
        // stays set and the login error event is posted.
        authController.setAuthToken(auth.access_token, null);
        // The customer record says whether the e-mail address is verified. An unverified one keeps
        // no session and ends in its own event, whose token lets the verification mail be sent again.
        CustomerDetailRecord customer = getApi().get(AuctionsApiURLs.getUserURL(), CustomerDetailRecord.class);
        // With the feature flag off, an unverified address signs in like any other.
        if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled() && !customer.isEmailVerified()) {
            authController.clearTokens();
            // The AuthObject still holds the server's token after clearTokens, which is how the
            // token reaches the resend.
            post(new LoginEmailVerificationFailureEvent(auth));
            return;
        }
        // The record is stored before both events so listeners that read the controller find it.
        // LoginSuccessEvent always comes before UserProfileRefreshedEvent.
        BaseApplication.getAppInstance().getUserController().setCustomer(customer);
        post(new LoginSuccessEvent());
        post(new UserProfileRefreshedEvent(customer));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure, from either request, posts the login error event once and asks for no
        // rerun.
        post(new LoginErrorEvent(throwable));
        return false;
    }
}
