/*
 * Builds the users url, adds the card token as a query parameter when one is given, and posts the
 * registration request. If the reply carries an access token, it saves the credentials, sets the
 * token and requests a profile reload. The success event is posted with the reply either way.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.UserRegistrationFailedEvent;
import com.fentazo.auctions.event.UserRegistrationSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuthObject;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;


/**
 * Creates the user's account (with a card token when the card processor gave one) and signs in with it.
 */
public class RegisterUserJob extends BaseJob {

    private final UserRegistrationRequest mRequest;
    private final String mCardToken;

    public RegisterUserJob(UserRegistrationRequest request, String cardToken) {
        mRequest = request;
        mCardToken = cardToken;
    }

    @Override
    public void onRun() throws Throwable {
        String url = AuctionsApiURLs.url("users");
        // Both null and the empty string leave the url without a card_token parameter.
        if (mCardToken != null && !mCardToken.isEmpty()) {
            url = new AuctionsApiUrlParamBuilder(url).addParameter("card_token", mCardToken).build();
        }
        AuthObject auth = getApi().post(url, mRequest, AuthObject.class);
        // A reply without an access_token skips signing in but still ends in the success event;
        // listeners can tell the two cases apart from the AuthObject it carries.
        if (auth.access_token != null) {
            // The e-mail and password are taken from the request itself. They are saved before the
            // token is set, and the profile reload is requested only after both.
            AuthController.getInstance().saveCredentials(mRequest.email_address, mRequest.password);
            AuthController.getInstance().setAuthToken(auth.access_token, null);
            BaseApplication.getAppInstance().getUserController().refreshUserProfile();
        }
        post(new UserRegistrationSuccessEvent(auth));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any failure posts the failure event once and asks for no rerun.
        post(new UserRegistrationFailedEvent(throwable));
        return false;
    }
}
