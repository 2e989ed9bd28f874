/*
 * Exchanges an Azure access token and the chosen user id for the app's own AuthObject. It then
 * stores the token in AuthController, marks the auth type as Azure, refreshes the profile and
 * posts LoginSuccessEvent. A throw from any of these steps posts LoginErrorEvent. A step that
 * already ran is not undone.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonObject;

/**
 * Signs in as one of the users of an Azure AD account, with the account's access token.
 */
public class AzureUserLoginJob extends BaseJob {

    private final String mAccessToken;
    private final String mUserId;

    public AzureUserLoginJob(String accessToken, String userId) {
        mAccessToken = accessToken;
        mUserId = userId;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        body.addProperty("access_token", mAccessToken);
        body.addProperty("user_id", mUserId);
        // Only the access_token field of the answer is used. A null answer would throw
        // NullPointerException on the next line and end in LoginErrorEvent.
        AuthObject auth = getApi().post(AuctionsApiURLs.getAzureLoginURL(), body, AuthObject.class);
        AuthController authController = AuthController.getInstance();
        // The token is stored before the auth type is set and before the profile refresh is
        // requested.
        authController.setAuthToken(auth.access_token, null);
        authController.setAzureAuthType();
        BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        post(new LoginSuccessEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new LoginErrorEvent(throwable));
        return false;
    }
}
