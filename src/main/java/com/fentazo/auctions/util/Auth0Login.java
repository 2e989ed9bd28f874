/*
 * Builds an Auth0 Lock login and sign-up screen from the domain, client id and connection in the
 * user controller's Auth0 entry, and returns it through getLock. A successful login passes the
 * access token to a UserLoginJob, queued on the app's job manager with the context given to the
 * constructor. The terms and privacy links come from the build rules when those are set. Otherwise
 * they are built from the server URL plus a string resource, chosen by AuthController's
 * automated-pages flag and brand name, so AuthController must be initialised before getLock is
 * called.
 */
package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;


import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.node.Auth0Entry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.auth0.android.Auth0;
import com.auth0.android.lock.AuthenticationCallback;
import com.auth0.android.lock.Lock;
import com.auth0.android.lock.utils.CustomField;
import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class Auth0Login.
 */
public class Auth0Login {

    /** The Constant MFA_CONNECTION. */
    private static final String MFA_CONNECTION = "mfa-connection";

    /** The Constant U_P_AUTHENTICATION. */
    private static final String U_P_AUTHENTICATION = "Username-Password-Authentication";

    /** The Constant WITH_STRENGTH. */
    private static final String WITH_STRENGTH = "with-strength";

    /** The Constant WITH_AUDIENCE. */
    private static final String WITH_AUDIENCE = "https://%s/userinfo";

    /** The Constant SCOPE. */
    private static final String SCOPE = "openid profile email address";

    /** The scheme used by Lock. */
    private static final String HTTPS = "demo";

    /** The Constant FIRST_NAME. */
    private static final String FIRST_NAME = "first_name";

    /** The Constant LAST_NAME. */
    private static final String LAST_NAME = "last_name";

    /** The lock. */
    private Lock lock;

    /** The context. */
    private Context context;

    /**
     * Instantiates a new auth0 login.
     *
     * @param context
     *            the context
     */
    public Auth0Login(Context context) {
        // This context is kept for the UserLoginJob created in the success callback, not the
        // activity later passed to getLock.
        this.context = context;
    }

    /**
     * Auth method setup.
     */
    private void authMethodSetup(android.app.Activity activity) {
        Auth0Entry auth0Info = BaseApplication.getAppInstance().getUserController().auth0Info;
        String auth0Domain = auth0Info.getAuth0Domain();
        String auth0Connection = auth0Info.getAuth0Connection();
        BaseApplication.getAppInstance().getString(R.string.com_auth0_domain,
                auth0Domain);

        Auth0 account = new Auth0(auth0Info.getAuth0ClientId(), auth0Domain, null);
        account.setOIDCConformant(true);
        // Lock logging is on only for debuggable builds, because the AND with FLAG_DEBUGGABLE is
        // non-zero only when that flag is set.
        account.setLoggingEnabled(
                (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        Lock.Builder builder = Lock.newBuilder(account, new AuthenticationCallback() {
            @Override
            public void onAuthentication(Credentials credentials) {
                // The login work goes to a background job, so the callback returns at once. Errors
                // are only logged and a cancel does nothing, so the caller of getLock hears of
                // neither.
                UserLoginJob job = new UserLoginJob(context, credentials.getAccessToken());
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
            }

            @Override
            public void onError(LockException e) {
                Log.e("Error", e.getMessage());
            }

            @Override
            public void onCanceled() {

            }
        });

        builder.withScope(SCOPE);
        // The audience is the userinfo endpoint of the same domain the account was built with,
        // with the domain placed in the host part of the pattern.
        builder.withAudience(String.format(WITH_AUDIENCE, auth0Domain));

        // The sign-up form gets two extra fields, keyed first_name and last_name, both shown with
        // the profile icon.
        final List<CustomField> extraFields = new ArrayList<>();
        extraFields.add(new CustomField(R.drawable.ic_profile_user, 0, FIRST_NAME,
                R.string.first_name_label));
        extraFields.add(new CustomField(R.drawable.ic_profile_user, 0, LAST_NAME,
                R.string.last_name_label));
        builder.withSignUpFields(extraFields);
        builder.withScheme(HTTPS);

        builder.closable(true);
        builder.useLabeledSubmitButton(true);
        builder.loginAfterSignUp(true);
        builder.withUsernameStyle(2);

        builder.allowLogIn(true);
        builder.allowSignUp(true);
        builder.allowForgotPassword(true);
        builder.initialScreen(0);
        builder.setTermsURL(getTermAndCondition());

        builder.setPrivacyURL(getPrivacyPolicy());
        builder.setMustAcceptTerms(true);

        // Three fixed connection names are allowed, plus the one from the Auth0 entry. That entry
        // connection is also made the default database connection.
        ArrayList<String> connections = new ArrayList<>();
        connections.add(U_P_AUTHENTICATION);
        connections.add(MFA_CONNECTION);
        connections.add(WITH_STRENGTH);
        connections.add(auth0Connection);
        builder.allowedConnections(connections);
        builder.setDefaultDatabaseConnection(auth0Connection);
        builder.hideMainScreenTitle(true);
        // The activity is needed only here, to build the Lock, and the field keeps the result for
        // getLock to return.
        lock = builder.build(activity);

        setBrandingTheme();
    }

    /**
     * Sets the branding theme.
     */
    private void setBrandingTheme() {
        ColorManager colorManager = com.fentazo.auctions.util.BaseApplication.getAppInstance().getBrandingController().getColorManager();
        IconManager iconManager = BaseApplication.getAppInstance().getBrandingController()
                .getIconManager();

        StateListDrawable stateListDrawable = colorManager
                .getThemedButtonBackground(R.drawable.shape_filter_viewmode,
                        "TYPE_COLOR_LOGIN_REGISTER_BUTTON");

        // Lock 2.4.0 takes its theme from the activity's style attributes only: its Theme has no
        // public constructor, so the branded colours and logo above cannot be handed to it here.
    }

    /**
     * Gets the privacy policy.
     *
     * @return the privacy policy
     */
    @SuppressLint("StringFormatInvalid")
    private String getPrivacyPolicy() {

        boolean isAutomatedPages = AuthController.getInstance().isAutomatedStaticPages();
        String brandName = AuthController.getInstance().getBrandName();

        String customUrl = DefaultBuildRules.getInstance().customPrivacyPolicy();
        // A non-empty custom URL wins. Both null and empty fall back to the server URL, joined
        // with either the brand-formatted automated page path or the fixed privacy path.
        String privacyUrl = TextUtils.isEmpty(customUrl)
                ? (Utils.getServerUrl() + (isAutomatedPages
                ? String.format(BaseApplication.getAppInstance().getString(R.string.app_privacy_policy), brandName)
                : BaseApplication.getAppInstance().getString(R.string.app_privacy)))
                : customUrl;

        return privacyUrl;
    }

    /**
     * Gets the term and condition.
     *
     * @return the term and condition
     */
    private String getTermAndCondition() {

        boolean isAutomatedPages = AuthController.getInstance().isAutomatedStaticPages();
        String brandName = AuthController.getInstance().getBrandName();

        // Here any non-null custom value is used, an empty one included, and only null falls back
        // to the server URL. This differs from the empty check used for the privacy link.
        return DefaultBuildRules.getInstance().customTermsAndConditionsUrl() != null ? DefaultBuildRules.getInstance().customTermsAndConditionsUrl() :
                (Utils.getServerUrl() + (isAutomatedPages
                        ? String.format(BaseApplication.getAppInstance().getString(R.string.app_terms_automation), brandName)
                        : BaseApplication.getAppInstance().getString(R.string.app_terms)));
    }

    /**
     * Gets the lock.
     *
     * @return the lock
     */
    public Lock getLock(android.app.Activity activity) {
        // Setup runs on every call, so each call builds a fresh Lock for the given activity and
        // replaces the one built before.
        authMethodSetup(activity);
        return lock;
    }
}
