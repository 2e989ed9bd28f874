/*
 * Drives the app's sign-in and account flows in Robolectric through its real activities, against a
 * local HTTP server, and then checks what reached that server by calling it directly. Each test
 * follows the launcher to home, opens sign-in from the drawer, types into views, and waits with
 * AppHost.runUntil for screens, dialogs or server state. Because Robolectric only records started
 * activities, nextScreen takes the requested intent and show starts it. mScreens collects every
 * screen so @After can stop them, and the AuthController, crouton queue, build rules and Azure
 * properties are reset around each test. Tests that change the seed user run on a server of their
 * own, so the shared server's seed stays valid.
 */
package com.fentazo.auctions.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.auth0.android.lock.LockActivity;
import com.auth0.android.lock.views.ActionButton;
import com.fentazo.auctions.AzureSignInFragment;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.SharedPreferencesHelper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.aad.adal.UserInfo;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callbacks.CountryChangeListener;
import de.keyboardsurfer.android.widget.crouton.Crouton;
import standin.server.AuctionServerStandIn;

/** Sign-in and account jobs (A1-A10), each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * The seed user's login, which the shared server accepts; tests that change this user's
     * password or delete it call useOwnServer first, so later tests can still sign in with these.
     */
    private static final String EMAIL = "bidder@example.com";
    private static final String PASSWORD = "standin-pass-1";

    /**
     * Started once in startServer and used by every test that does not switch mServer to a server
     * of its own.
     */
    private static AuctionServerStandIn sServer;

    /**
     * Each activity this test started, in order; openSignIn reads home at index 2, and stopScreens
     * hands the whole list to AppHost.stop.
     */
    private final List<Activity> mScreens = new ArrayList<>();

    /** The server of the test: the shared one, or a test's own where it changes the seed user. */
    private AuctionServerStandIn mServer;
    /**
     * Set only by a test that builds its own server (useOwnServer or the payment test);
     * stopScreens shuts it down when it is set.
     */
    private AuctionServerStandIn mOwnServer;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class, started before any app is created.
        sServer = new AuctionServerStandIn().start();
        // Set before any test launches the app, so the app's server URL is this server's.
        System.setProperty("auctions.server.url", sServer.url());
        // Turned on for every test, so a new account is expected to show the verification message
        // (sign-up tests wait for it).
        System.setProperty("auctions.email.verification", "true");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        // Runs after the last test; servers made by single tests are shut down in stopScreens
        // instead.
        sServer.shutdown();
    }

    /**
     * Each test starts and ends signed out, with no crouton queued: the auth controller and the
     * crouton queue outlive one test's app.
     */
    @Before
    public void signOut() {
        // Reset to the shared server, because a test may have pointed mServer at its own server.
        mServer = sServer;
        // Croutons left queued by an earlier test would otherwise show on this test's screens.
        Crouton.cancelAllCroutons();
        // Checked for null because the controller may not exist yet before the first app has
        // started.
        if (AuthController.getInstance() != null) {
            AuthController.getInstance().clearTokens();
        }
    }

    /** The screens of this test leave the foreground, so that the next test's events are its own. */
    @After
    public void stopScreens() throws Exception {
        // Runs before the resets below, so no screen of this test is still active while they
        // change the shared state.
        AppHost.stop(mScreens);
        // DefaultBuildRules outlives a test: the Auth0, Azure and unified-registration tests
        // change it, and every other test expects the plain sign-in flow.
        DefaultBuildRules.getInstance().setSignInFlow(null);
        DefaultBuildRules.getInstance().setUseUnifiedRegistration(false);
        // Clears the four Azure settings that the Azure test sets, so no later test's app reads
        // them.
        for (String setting : new String[]{"authority", "client", "resource", "redirect"}) {
            System.clearProperty("auctions.azure." + setting);
        }
        // Signs out again, so a session made here cannot carry into the next test.
        signOut();
        // Only tests that made their own server have one to shut down; the shared server lives
        // until stopServer.
        if (mOwnServer != null) {
            mOwnServer.shutdown();
        }
    }

    /** Runs this test against a server of its own, so the seed user it changes is its alone. */
    private void useOwnServer() throws Exception {
        // A fresh server with the default seed, so changing or deleting the seed user leaves the
        // shared server's user as it was.
        mOwnServer = new AuctionServerStandIn().start();
        // From here on the app and the HTTP helpers use this server.
        mServer = mOwnServer;
    }

    /** From home, the drawer's login item opens the sign-in screen. */
    private Activity openSignIn() {
        // Must run before the launch below, so the app starts against this test's server.
        DefaultBuildRules.getInstance().setServerUrl(mServer.url());
        // Follows the first three screens the launcher leads to, waiting up to 8000 ms; the third
        // is expected to be home.
        mScreens.addAll(AppHost.followFromLauncher(3, 8000));
        Activity home = mScreens.get(2);
        assertTrue(home instanceof HomeActivity);
        // Signed out, the login item asks for AuthActivity, which nextScreen catches and show then
        // starts.
        home.findViewById(R.id.lblLogin).performClick();
        Activity auth = show(nextScreen(AuthActivity.class));
        // Waits until the login button exists, that is, until the sign-in form is in place; the
        // wait's result is not asserted.
        AppHost.runUntil(() -> auth.findViewById(R.id.btnLogin) != null, 3000);
        return auth;
    }

    /** Starts the screen that the app asked for, as the system would. */
    private Activity show(Intent intent) {
        // Robolectric records activity requests without starting them, so the test starts each one
        // itself and keeps it for stopScreens.
        Activity activity = AppHost.start(intent);
        mScreens.add(activity);
        return activity;
    }

    /**
     * Fills both fields and submits; the outcome arrives later, so callers then wait for it with
     * runUntil.
     */
    private static void typeCredentials(Activity auth, String email, String password) {
        ((EditText) auth.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.txtPassword)).setText(password);
        auth.findViewById(R.id.btnLogin).performClick();
    }

    /**
     * The next screen of the given kind that the app asks for; signing in may ask for home twice
     * (once on the sign-in, once on the profile it loads), and the second request is passed over.
     */
    private static Intent nextScreen(Class<? extends Activity> type) {
        // A one-slot array, because the lambda below cannot assign a local variable.
        Intent[] next = new Intent[1];
        // Each poll takes the next requested intent off the queue; requests for other screens are
        // dropped, and the loop stops at the first request for the given type.
        assertTrue(AppHost.runUntil(() -> {
            Intent intent = AppHost.nextStartedActivity();
            // Compared by class name, because the recorded intent carries only a component name,
            // not a class.
            if (intent != null && intent.getComponent().getClassName().equals(type.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        }, 8000));
        // Never null here, because the assertion above fails when no match arrives within 8000 ms.
        return next[0];
    }

    /** Signs the seed user in through the sign-in screen; returns the home screen it leads to. */
    private Activity signIn() {
        // Requires a signed-out state, which signOut ensures before every test.
        Activity auth = openSignIn();
        typeCredentials(auth, EMAIL, PASSWORD);
        // Takes the first request for home; a second home request stays behind and is dropped by a
        // later nextScreen.
        return show(nextScreen(HomeActivity.class));
    }

    /** Signed in, the drawer's login item opens the profile. */
    private Activity openProfile() {
        // Signed in, the same drawer item asks again for AuthActivity, which this time shows the
        // profile instead of the form.
        Activity home = signIn();
        home.findViewById(R.id.lblLogin).performClick();
        Activity auth = show(nextScreen(AuthActivity.class));
        // The change-password option exists only on the profile, so its presence shows the
        // signed-in screen.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.profile_option_change_password) != null, 3000));
        return auth;
    }

    /**
     * A1: signs the seed user in through the sign-in form and checks the session both in the app
     * and on the server.
     */
    @Test
    public void signInFromDrawerWithSeedUser() throws Exception {
        Activity auth = openSignIn();
        typeCredentials(auth, EMAIL, PASSWORD);
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the first started intent of any kind, so the
        // check below also requires that home is the first screen requested.
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(AuthController.getInstance().isRegistered());
        // The app's token must be accepted by the server and must belong to the user who was typed
        // in.
        JsonObject me = get("users/me", AuthController.getInstance().getAuthToken());
        assertEquals(EMAIL, me.get("email").getAsString());
    }

    /**
     * Simulates a login saved by an older app version and checks that the splash screen still
     * completes after the user leaves and returns during the renewal.
     */
    @Test
    public void loginSavedByAnOlderVersionIsRenewedAtTheNextStartThoughTheAppIsLeftMeanwhile() throws Exception {
        // The session is made first, so the next start has saved credentials to renew.
        signIn();
        // Stops and forgets the first run's screens, so the launch below starts the app afresh.
        AppHost.stop(mScreens);
        mScreens.clear();
        // A login saved by an older version of the app is renewed with its saved credentials at the start.
        java.lang.reflect.Field saved = AuthController.class.getDeclaredField("preferences");
        // The saved preferences are private to AuthController, so reflection is used to overwrite
        // the version stored there.
        saved.setAccessible(true);
        ((SharedPreferencesHelper) saved.get(AuthController.getInstance())).putInt("version", 118);
        // A launch as from the launcher; the splash it asks for is caught next.
        show(AppHost.launcherIntent());
        Activity splash = show(nextScreen(SplashScreenActivity.class));
        // The user leaves the app while the login is renewed, and comes back: the splash goes on.
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        // Paused mid-renewal, then held for 3000 ms (a condition that never holds just waits out
        // the timeout), then resumed.
        instrumentation.callActivityOnPause(splash);
        AppHost.runUntil(() -> false, 3000);
        instrumentation.callActivityOnResume(splash);
        // The splash must finish itself after coming back; a stuck renewal would fail here after
        // 6000 ms.
        assertTrue(AppHost.runUntil(splash::isFinishing, 6000));
        // The system ends the splash that finished itself.
        instrumentation.callActivityOnPause(splash);
        instrumentation.callActivityOnStop(splash);
        instrumentation.callActivityOnDestroy(splash);
        // Already destroyed, so it is removed before stopScreens would try to stop it again.
        mScreens.remove(splash);
    }

    /**
     * A2: in a build that signs in with Auth0, the drawer's login item opens Auth0's Lock screen with
     * the tenant's Auth0 settings; its password sign-in ends in a session of the server.
     */
    @Test
    public void auth0SignInThroughLockOpensServerSession() throws Exception {
        // openLock has already chosen the Auth0 flow and waited for Lock's password field.
        Activity lock = openLock();
        lockInput(lock, com.auth0.android.lock.R.id.com_auth0_lock_input_username_email).setText(EMAIL);
        lockInput(lock, com.auth0.android.lock.R.id.com_auth0_lock_input_password).setText(PASSWORD);
        // Lock's submit button has no id in the app's resources, so it is found by its type in the
        // window's view tree.
        AppHost.findView(lock.getWindow().getDecorView(), ActionButton.class).performClick();

        // Done only when both the token and the loaded customer record exist, so the wait also
        // covers the profile request.
        assertTrue(AppHost.runUntil(() -> AuthController.getInstance().isRegistered()
                && BaseApplication.getAppInstance().getUserController().customerDetailRecord != null, 8000));
        // The token comes from the server rather than Auth0, so the server is asked whose it is.
        JsonObject me = get("users/me", AuthController.getInstance().getAuthToken());
        assertEquals(EMAIL, me.get("email").getAsString());
    }

    /**
     * A3: in a build that signs in with Azure AD, the sign-in screen asks ADAL for a token; with no
     * network (Azure AD cannot be had here) the app shows its Azure error. The token that Azure AD's
     * sign-in page gives (the stand-in's, handed to the app's ADAL callback as ADAL would) lists the
     * account's buyer numbers, and the one confirmed signs in.
     */
    @Test
    public void azureSignInSignsInAsPickedBuyerNumber() throws Exception {
        // The Azure flow; stopScreens resets it and clears the four properties set below.
        DefaultBuildRules.getInstance().setSignInFlow(DefaultBuildRules.SignInFlow.AZURE);
        // The authority is this server's URL with its scheme changed to https, followed by
        // "azure".
        System.setProperty("auctions.azure.authority", mServer.url().replaceFirst("^http:", "https:") + "azure");
        System.setProperty("auctions.azure.client", "standin-azure-client");
        System.setProperty("auctions.azure.resource", mServer.url());
        System.setProperty("auctions.azure.redirect", "msauth://standin");
        DefaultBuildRules.getInstance().setServerUrl(mServer.url());
        mScreens.addAll(AppHost.followFromLauncher(3, 8000));
        // The current network is kept so it can be restored after the offline step.
        ConnectivityManager connectivity = mScreens.get(2).getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the app cannot reach Azure AD, which leads to the Azure error
        // dialog awaited below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        mScreens.get(2).findViewById(R.id.lblLogin).performClick();
        AuthActivity auth = (AuthActivity) show(nextScreen(AuthActivity.class));
        String offline = auth.getString(R.string.azure_login_error);
        // dialogMessage returns null while no dialog is showing, so the equals check simply keeps
        // polling.
        assertTrue(AppHost.runUntil(() -> offline.equals(dialogMessage(ShadowDialog.getLatestDialog())), 8000));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Back online before the token step, which calls the server.
        shadowOf(connectivity).setActiveNetworkInfo(network);

        // The token that Azure AD's sign-in page would give, issued here by the server for the
        // seed user's login.
        String token = post("azure/token", "{\"username\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}", null)
                .get("access_token").getAsString();
        // AuthenticationResult's nine-argument constructor is not public, so it is reached by
        // reflection, the way ADAL builds its result.
        Constructor<AuthenticationResult> result = AuthenticationResult.class.getDeclaredConstructor(String.class,
                String.class, Date.class, boolean.class, UserInfo.class, String.class, String.class, Date.class, String.class);
        result.setAccessible(true);
        // The fragment shown in R.id.fragment is cast to AzureSignInFragment, so a different
        // fragment there fails the test.
        AzureSignInFragment signIn = (AzureSignInFragment) auth.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The result goes through CountryChangeListener's onSuccess, as the app's ADAL callback
        // would receive it.
        new CountryChangeListener(4, signIn).onSuccess(result.newInstance(token, null, null, false,
                new UserInfo(EMAIL, "Bea", "Bidder", null, EMAIL), null, null, null, "standin-azure-client"));
        // Waits until both buyer numbers, 101 and 501, appear among the screen's visible text.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(auth).containsAll(java.util.Arrays.asList("101", "501")), 8000));
        // Confirms the buyer number that is selected; the session that follows is checked against
        // the server.
        auth.findViewById(R.id.tv_confirm).performClick();

        // Signed in only after the confirm; the server check below ties the session to the seed
        // user.
        assertTrue(AppHost.runUntil(() -> AuthController.getInstance().isRegistered(), 8000));
        assertEquals(EMAIL, get("users/me", AuthController.getInstance().getAuthToken()).get("email").getAsString());
    }

    /**
     * A2's sign-up: Lock's sign-up form carries the app's first- and last-name fields, asks for the
     * terms; the new, unverified account gets the verification message; the server's new customer has the names typed.
     */
    @Test
    public void auth0SignUpThroughLockCreatesNamedCustomer() throws Exception {
        // Lock is open on its sign-in tab; the sign-up form is on the tab at index 1.
        Activity lock = openLock();
        AppHost.findView(lock.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        // The app's custom name fields appear in this container only on the sign-up tab.
        assertTrue(AppHost.runUntil(() -> lock.findViewById(com.auth0.android.lock.R.id.com_auth0_lock_custom_fields_container) != null, 3000));
        lockInput(lock, com.auth0.android.lock.R.id.com_auth0_lock_input_email).setText("lock.bidder@example.com");
        lockInput(lock, com.auth0.android.lock.R.id.com_auth0_lock_input_password).setText("Lock-pass-5");
        // The first child is the first-name field and the second the last-name field, matching the
        // names asserted at the end.
        ViewGroup names = lock.findViewById(com.auth0.android.lock.R.id.com_auth0_lock_custom_fields_container);
        ((EditText) names.getChildAt(0).findViewById(com.auth0.android.lock.R.id.com_auth0_lock_input)).setText("Lena");
        ((EditText) names.getChildAt(1).findViewById(com.auth0.android.lock.R.id.com_auth0_lock_input)).setText("Lock");
        // Submitting first asks for the terms, in an appcompat dialog accepted with its positive
        // button.
        AppHost.findView(lock.getWindow().getDecorView(), ActionButton.class).performClick();
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog, 3000));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The new address is not verified yet: the app's verification message, and no session.
        String verify = lock.getString(R.string.email_verification_dialog_message);
        // The verification message shows that the new, unverified account got no session.
        assertTrue(AppHost.runUntil(() -> verify.equals(dialogMessage(ShadowAlertDialog.getLatestAlertDialog())), 8000));
        // Waits until the app is not signed in, confirming that no session was kept.
        assertTrue(AppHost.runUntil(() -> !AuthController.getInstance().isRegistered(), 3000));
        // The app holds no token for the new user, so one is requested from the server directly
        // with the new user's login.
        JsonObject me = get("users/me", AppHost.serverToken(mServer.url(), "lock.bidder@example.com", "Lock-pass-5"));
        assertEquals("lock.bidder@example.com", me.get("email").getAsString());
        assertEquals("Lena", me.get("given_name").getAsString());
        assertEquals("Lock", me.get("family_name").getAsString());
    }

    /** In a build that signs in with Auth0, the drawer's login item opens Lock with the tenant's Auth0 settings. */
    private Activity openLock() {
        // Each caller of openLock runs the Auth0 flow; stopScreens sets the flow back to null.
        DefaultBuildRules.getInstance().setSignInFlow(DefaultBuildRules.SignInFlow.AUTH0);
        DefaultBuildRules.getInstance().setServerUrl(mServer.url());
        mScreens.addAll(AppHost.followFromLauncher(3, 8000));
        mScreens.get(2).findViewById(R.id.lblLogin).performClick();
        // Signed out in the Auth0 flow, the login item asks for Lock's activity instead of
        // AuthActivity.
        Activity lock = show(nextScreen(LockActivity.class));
        // Lock builds its form after it starts, so the test waits up to 8000 ms for the password
        // field.
        assertTrue(AppHost.runUntil(() -> lock.findViewById(com.auth0.android.lock.R.id.com_auth0_lock_input_password) != null, 8000));
        return lock;
    }

    private static EditText lockInput(Activity lock, int id) {
        // Each Lock field is a wrapper view; the EditText sits inside it under one shared inner
        // id.
        return lock.findViewById(id).findViewById(com.auth0.android.lock.R.id.com_auth0_lock_input);
    }

    /**
     * A wrong password must show the server's own error text and keep the sign-in form.
     */
    @Test
    public void wrongPasswordShowsServersError() throws Exception {
        Activity auth = openSignIn();
        typeCredentials(auth, EMAIL, "not-the-password");
        // The expected text comes from the server for another wrong password, "x"; this assumes
        // the message does not depend on the password sent.
        String error = post("users/login", "{\"email\":\"" + EMAIL + "\",\"password\":\"x\"}", null)
                .getAsJsonObject("error").get("message").getAsString();
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(auth).contains(error), 8000));
        // The form stays in place after the error, so the user can try again.
        assertTrue(auth.findViewById(R.id.btnLogin).isShown());
    }

    @Test
    public void profileShowsServersAccountDetails() throws Exception {
        Activity auth = openProfile();
        JsonObject me = get("users/me", AuthController.getInstance().getAuthToken());
        // The expected name is built as "given family" with one space, so the profile must show it
        // in that form.
        String name = me.get("given_name").getAsString() + " " + me.get("family_name").getAsString();
        String phone = me.get("phone_number").getAsString();
        // All three values must be visible at once; containsAll checks the name, email and phone
        // together.
        assertTrue(AppHost.runUntil(() -> AppHost.visibleText(auth).containsAll(
                java.util.Arrays.asList(name, EMAIL, phone)), 8000));
        // The options' icons are of one size.
        assertEquals(auth.findViewById(R.id.profile_option_change_password).findViewById(R.id.profile_option_icon).getHeight(),
                auth.findViewById(R.id.profile_option_saved_searches).findViewById(R.id.profile_option_icon).getHeight());
    }

    /**
     * Signs up on the one-step registration form and checks that the app then goes home signed in
     * as the new user.
     */
    @Test
    public void createAccountSignsTheNewUserIn() throws Exception {
        Activity auth = openSignIn();
        auth.findViewById(R.id.btnRegister).performClick();
        // The register form replaces the sign-in form in the same activity, so the test waits for
        // its first-name field.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.txtFirstName) != null, 3000));
        // The opt-in box has its word; the terms box stands before its text, on its line.
        assertTrue(AppHost.visibleText(auth).contains(auth.getString(R.string.register_email_opt_in)));
        android.view.View terms = auth.findViewById(R.id.terms);
        // Widths are 0 until layout runs, so the test waits for a laid-out terms box before
        // comparing positions.
        assertTrue(AppHost.runUntil(() -> terms.getWidth() > 0, 3000));
        // The terms text must start at or after the right edge of its checkbox.
        assertTrue(auth.findViewById(R.id.terms_message).getLeft() >= terms.getRight());
        String email = "new.bidder@example.com";
        ((EditText) auth.findViewById(R.id.txtFirstName)).setText("Nova");
        ((EditText) auth.findViewById(R.id.txtLastName)).setText("Bidder");
        ((EditText) auth.findViewById(R.id.txtEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.txtPassword)).setText("new-pass-3");
        ((CheckBox) auth.findViewById(R.id.terms)).setChecked(true);
        auth.findViewById(R.id.btnRegister).performClick();

        String verify = auth.getString(R.string.email_verification_dialog_message);
        // The verification message is expected first, because startServer turned email
        // verification on.
        assertTrue(AppHost.runUntil(() -> verify.equals(dialogMessage(ShadowAlertDialog.getLatestAlertDialog())), 8000));
        // The neutral button closes the message; the request for home follows it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent[] next = new Intent[1];
        // Takes the first requested screen of any kind, and the next line requires it to be home.
        assertTrue(AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 8000));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        JsonObject me = get("users/me", AuthController.getInstance().getAuthToken());
        assertEquals(email, me.get("email").getAsString());
        assertEquals("Nova", me.get("given_name").getAsString());

        // Signed in as the new user: the drawer's My account opens the account screen, not sign-in.
        Activity home = show(next[0]);
        // Signed in now, so the same drawer item must open the account screen, shown by its
        // change-password option.
        home.findViewById(R.id.lblLogin).performClick();
        Activity account = show(nextScreen(AuthActivity.class));
        assertTrue(AppHost.runUntil(() -> account.findViewById(R.id.profile_option_change_password) != null, 3000));
    }

    /**
     * Unified registration over three steps: account, address, payment; the card typed on the last
     * step must reach the server on the new customer.
     */
    @Test
    public void paymentStepOfSignUpShowsSameAddressBesideItsSwitchAndStoresTheTypedCard() throws Exception {
        // The unified form replaces the one-step form; stopScreens turns this off again.
        DefaultBuildRules.getInstance().setUseUnifiedRegistration(true);
        // A tenant whose processor is CardConnect: the card is tokenized on the device and sent with the sign-up.
        JsonObject seed = AppHost.seed();
        seed.getAsJsonObject("tenant").addProperty("payment_processor", "cardconnect");
        // A server of this test's own, built from the changed seed; stopScreens shuts it down.
        mOwnServer = new AuctionServerStandIn(seed).start();
        mServer = mOwnServer;
        Activity auth = openSignIn();
        auth.findViewById(R.id.btnRegister).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.regPhone) != null, 3000));
        // fields and values are matched by index, so both arrays must keep the same order and
        // length.
        int[] fields = {R.id.regEmail, R.id.regPassword, R.id.regConfirmPassword, R.id.regFirstName, R.id.regLastName, R.id.regPhone};
        String[] values = {"pay.step@example.com", "pay-step-5", "pay-step-5", "Pay", "Step", "2079460001"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) auth.findViewById(fields[i])).setText(values[i]);
        }
        // The terms box that the step requires, and the link to the terms, have their words.
        assertTrue(AppHost.visibleText(auth).containsAll(java.util.Arrays.asList(
                auth.getString(R.string.terms_and_conditions_checkbox), auth.getString(R.string.terms_and_conditions))));
        ((CheckBox) auth.findViewById(R.id.regCheckboxTerms)).setChecked(true);
        // Step 2 replaces step 1 in the same activity; its first address line shows that it has
        // appeared.
        auth.findViewById(R.id.regBtnNext).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.txtAddressLine1) != null, 3000));
        // Step 2 takes the address alone: the names were given on step 1.
        fields = new int[]{R.id.txtAddressLine1, R.id.txtCity, R.id.txtPostalCode};
        // Matched by index to the three address fields above.
        values = new String[]{"1 High Street", "Portsea", "PO1 1AA"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) auth.findViewById(fields[i])).setText(values[i]);
        }
        // The country is chosen on its own screen, whose result comes back to the sign-in screen.
        auth.findViewById(R.id.txtCountry).performClick();
        Intent request = nextScreen(com.fentazo.auctions.ui.SelectCountryActivity.class);
        Activity countries = show(request);
        android.widget.ListView list = AppHost.findView(countries.getWindow().getDecorView(), android.widget.ListView.class);
        // Picks the first country in the list.
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        // Robolectric does not deliver activity results, so the picker's result code and data are
        // handed to the sign-in screen by hand.
        shadowOf(auth).receiveResult(request, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());
        // With the country set, Next goes on to the payment step.
        auth.findViewById(R.id.regBtnNext).performClick();
        // The payment step: "Same as primary address" and its switch share a line.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.lblAddressLabel) != null
                && auth.findViewById(R.id.lblAddressLabel).getHeight() > 0, 3000));
        android.view.View label = auth.findViewById(R.id.lblAddressLabel);
        android.view.View choice = auth.findViewById(R.id.registrationUseShippingAddress);
        // Two on-screen positions, [x, y] each.
        int[] at = new int[2], choiceAt = new int[2];
        label.getLocationInWindow(at);
        choice.getLocationInWindow(choiceAt);
        // The two views share a line when their vertical spans overlap: label at y=100 with height
        // 40 and switch at y=110 with height 30 gives 110 < 140 and 100 < 140, so the check
        // passes.
        assertTrue(choiceAt[1] < at[1] + label.getHeight() && at[1] < choiceAt[1] + choice.getHeight());
        // Its Next control is a button with its word, below the form.
        android.widget.TextView next = auth.findViewById(R.id.regBtnNext);
        // A height above 0 shows the button was laid out, and non-empty text shows it has its
        // word.
        assertTrue(next.getHeight() > 0 && next.getText().length() > 0);
        assertTrue(AppHost.visibleText(auth).contains(auth.getString(R.string.scan_credit_card)));

        // A card typed and sent: the new customer's card has its last four digits, expiry and owner.
        ((EditText) auth.findViewById(R.id.txtCardholderName)).setText("Pay Step");
        EditText number = auth.findViewById(R.id.txtCreditCardNumber);
        // Typed a key at a time, so the number field's formatter groups the digits in fours, as
        // the next line checks.
        AppHost.type(number, "4111111111111111");
        assertEquals("4111 1111 1111 1111", number.getText().toString().trim());
        ((EditText) auth.findViewById(R.id.txtCreditCardCVV)).setText("123");
        ((android.widget.Spinner) auth.findViewById(R.id.spinnerCreditCardExpirationMonth)).setSelection(5);
        android.widget.Spinner year = auth.findViewById(R.id.spinnerCreditCardExpirationYear);
        // The year chosen is whatever item sits at index 3; the assertion below reads that item
        // back.
        year.setSelection(3);
        ((CheckBox) auth.findViewById(R.id.terms)).setChecked(true);
        // Toggles the same-address switch, so the card takes the primary address.
        choice.performClick();
        next.performClick();
        // One-slot arrays let the polling lambda hand its results out.
        JsonObject[] card = new JsonObject[1];
        JsonObject[] user = new JsonObject[1];
        assertTrue(AppHost.runUntil(() -> {
            try {
                // A new token is requested on each poll from the new user's login, so an account
                // that does not exist yet just fails this attempt.
                JsonObject me = get("users/me", AppHost.serverToken(mServer.url(), "pay.step@example.com", "pay-step-5"));
                user[0] = me;
                card[0] = me.getAsJsonArray("credit_cards").get(0).getAsJsonObject();
                return true;
            } catch (Exception | AssertionError notYet) {
                return false;
            }
        }, 8000));
        assertEquals("1111", card[0].get("last4").getAsString());
        // The assertion expects month spinner index 5 to send month 5.
        assertEquals(5, card[0].get("exp_month").getAsInt());
        // The spinner's items are year strings, so the chosen item is parsed to compare with the
        // server's number.
        assertEquals(Integer.parseInt((String) year.getSelectedItem()), card[0].get("exp_year").getAsInt());
        assertEquals("Pay Step", card[0].get("owner_name").getAsString());
        assertEquals("Pay", user[0].get("given_name").getAsString());
        assertEquals("Step", user[0].get("family_name").getAsString());
    }

    /**
     * An account that is not verified does not sign in; the message's single link asks for the
     * email to be sent again.
     */
    @Test
    public void unverifiedSignInOffersToResendVerificationEmail() throws Exception {
        String email = "unverified@example.com";
        // Created directly on the server, so it stays unverified, since no verification step
        // follows.
        post("users", "{\"email_address\":\"" + email + "\",\"password\":\"unverified-4\","
                + "\"given_name\":\"Una\",\"family_name\":\"Verified\"}", null);
        Activity auth = openSignIn();
        typeCredentials(auth, email, "unverified-4");
        // The message view appears only for an account that is not verified.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.tvMessage) != null, 8000));
        assertFalse(AuthController.getInstance().isRegistered());

        TextView message = auth.findViewById(R.id.tvMessage);
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        // Exactly one link in the message is the resend action; more or fewer fails the test.
        assertEquals(1, links.length);
        // Clicked through the span itself, the same way a tap on the linked text would act.
        links[0].onClick(message);
        assertTrue(AppHost.runUntil(() -> {
            String shown = dialogMessage(ShadowAlertDialog.getLatestAlertDialog());
            // Null-safe, since no dialog or no message view gives null; the dialog must name the
            // address.
            return shown != null && shown.contains(email);
        }, 8000));
    }

    /**
     * The reset form checks the address locally first and asks the server only for a valid one;
     * after success it returns to sign-in.
     */
    @Test
    public void resetPasswordAsksServerAndReturnsToSignIn() throws Exception {
        Activity auth = openSignIn();
        auth.findViewById(R.id.btnForgotPassword).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.reset_password_btn_submit) != null, 3000));
        EditText email = auth.findViewById(R.id.reset_password_email);

        // Not an email address, so no request is sent and the local error toast is expected.
        email.setText("not an address");
        auth.findViewById(R.id.reset_password_btn_submit).performClick();
        // Holds 200 ms so the toast is shown before it is read; the wait's result is ignored.
        AppHost.runUntil(() -> false, 200);
        assertEquals(auth.getString(R.string.reset_password_invalid), ShadowToast.getTextOfLatestToast());
        // The form stays open after the invalid address.
        assertTrue(auth.findViewById(R.id.reset_password_btn_submit).isShown());

        email.setText(EMAIL);
        auth.findViewById(R.id.reset_password_btn_submit).performClick();
        String success = auth.getString(R.string.reset_password_success);
        // The success toast appears only after the server has answered.
        assertTrue(AppHost.runUntil(() -> success.equals(ShadowToast.getTextOfLatestToast()), 8000));
        // Back on sign-in: the login button is shown and the reset button is gone.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.btnLogin) != null
                && auth.findViewById(R.id.reset_password_btn_submit) == null, 3000));
    }

    /**
     * Edits made on the account screens must be stored by the server, checked by reading the user
     * back.
     */
    @Test
    public void editDetailsAndShippingAddressReachServer() throws Exception {
        // Renames the seed user and changes its address, so it runs on its own server.
        useOwnServer();
        Activity auth = openProfile();
        auth.findViewById(R.id.profile_option_account_info).performClick();
        // The account-info page replaces the profile in the same activity.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.account_info_edit_user_information) != null, 3000));

        auth.findViewById(R.id.account_info_edit_user_information).performClick();
        Activity details = show(nextScreen(UserAccountEditActivity.class));
        // Each field says what it holds.
        for (int field : new int[]{R.id.edit_shipping_address_name, R.id.edit_shipping_address_surname,
                R.id.txtFaxNumber, R.id.txt_company_name, R.id.edtCountryCodePickerPhoneNumber}) {
            // Each of these fields must carry a hint that names its content.
            assertNotNull(((EditText) details.findViewById(field)).getHint());
        }
        ((EditText) details.findViewById(R.id.edit_shipping_address_name)).setText("Samuel");
        ((EditText) details.findViewById(R.id.edtCountryCodePickerPhoneNumber)).setText("2079460000");
        details.findViewById(R.id.edit_shipping_address_save).performClick();
        // Read before the edits, so the same session checks both saves below.
        String token = AuthController.getInstance().getAuthToken();
        // The edit screen finishes itself after a successful save, which marks the server's
        // answer.
        assertTrue(AppHost.runUntil(() -> details.isFinishing(), 8000));
        JsonObject me = get("users/me", token);
        assertEquals("Samuel", me.get("given_name").getAsString());
        // The phone is stored as a local number in its own server field.
        assertEquals("2079460000", me.get("phone_number_local_number").getAsString());

        auth.findViewById(R.id.account_info_edit_shipping_address_layout).performClick();
        // The same edit activity serves the shipping address, opened this time from the address
        // row.
        Activity shipping = show(nextScreen(UserAccountEditActivity.class));
        ((EditText) shipping.findViewById(R.id.txtAddressLine1)).setText("2 Harbour Road");
        ((EditText) shipping.findViewById(R.id.txtCity)).setText("Portsea");
        ((EditText) shipping.findViewById(R.id.txtPostalCode)).setText("PO1 2AB");
        shipping.findViewById(R.id.edit_shipping_address_save).performClick();
        assertTrue(AppHost.runUntil(() -> shipping.isFinishing(), 8000));
        JsonObject address = get("users/me", token).getAsJsonObject("shipping_address");
        // The address object exists only once the save has reached the server.
        assertNotNull(address);
        assertEquals("2 Harbour Road", address.get("address_line1").getAsString());
        assertEquals("PO1 2AB", address.get("postal_code").getAsString());
    }

    /**
     * After a password change, only the new password logs in at the server.
     */
    @Test
    public void changedPasswordSignsIn() throws Exception {
        // Changes the seed user's password, so it runs on its own server to leave the shared login
        // valid.
        useOwnServer();
        Activity auth = openProfile();
        auth.findViewById(R.id.profile_option_change_password).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.change_password_btn) != null, 3000));
        passwordField(auth, R.id.change_password_old).setText(PASSWORD);
        passwordField(auth, R.id.change_password_new).setText("changed-pass-2");
        passwordField(auth, R.id.change_password_confirm_new).setText("changed-pass-2");
        auth.findViewById(R.id.change_password_btn).performClick();
        // The change-password form closes itself after success, so its button disappearing marks
        // the server's acceptance.
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.change_password_btn) == null, 8000));

        String login = "{\"email\":\"" + EMAIL + "\",\"password\":\"%s\"}";
        assertTrue(post("users/login", String.format(login, "changed-pass-2"), null).has("access_token"));
        // The old password must now be refused, with an error answer instead of a token.
        assertTrue(post("users/login", String.format(login, PASSWORD), null).has("error"));
    }

    /**
     * Deleting the account signs out locally and removes the user from the server.
     */
    @Test
    public void deleteAccountRemovesItFromServer() throws Exception {
        // Deletes the seed user, so it runs on its own server.
        useOwnServer();
        Activity auth = openProfile();
        // Kept before the deletion, to show below that the server no longer accepts it.
        String token = AuthController.getInstance().getAuthToken();
        auth.findViewById(R.id.profile_option_delete_account).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.btnDeleteAccount) != null, 3000));
        passwordField(auth, R.id.layoutPasswordConfirmation).setText(PASSWORD);
        auth.findViewById(R.id.btnDeleteAccount).performClick();
        // Holds 300 ms so the confirmation dialog is built before it is read.
        AppHost.runUntil(() -> false, 300);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(auth.getString(R.string.delete_account_confirmation_message), dialogMessage(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        String deleted = auth.getString(R.string.account_deleted_success_message);
        // The success message appears only after the server has confirmed the deletion.
        assertTrue(AppHost.runUntil(() -> deleted.equals(dialogMessage(ShadowAlertDialog.getLatestAlertDialog())), 8000));
        assertFalse(AuthController.getInstance().isRegistered());
        // The cached customer record is cleared with the session, so no screen shows the deleted
        // user's details.
        assertTrue(BaseApplication.getAppInstance().getUserController().customerDetailRecord == null);
        // The old token no longer reaches a user on the server.
        assertTrue(get("users/me", token).has("error"));
        assertTrue(post("users/login", "{\"email\":\"" + EMAIL + "\",\"password\":\"" + PASSWORD + "\"}", null)
                .has("error"));
    }

    /**
     * The text of a dialog's standard message view, or null when there is no dialog or no such
     * view; lambdas compare it with equals on the expected string, so null just means keep
     * waiting.
     */
    private static String dialogMessage(android.app.Dialog dialog) {
        if (dialog == null) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : null;
    }

    /**
     * A wrong current password keeps the form open and shows the server's error in a dialog.
     */
    @Test
    public void wrongCurrentPasswordKeepsFormWithServersError() throws Exception {
        Activity auth = openProfile();
        auth.findViewById(R.id.profile_option_change_password).performClick();
        assertTrue(AppHost.runUntil(() -> auth.findViewById(R.id.change_password_btn) != null, 3000));
        passwordField(auth, R.id.change_password_old).setText("not-the-password");
        passwordField(auth, R.id.change_password_new).setText("changed-pass-5");
        passwordField(auth, R.id.change_password_confirm_new).setText("changed-pass-5");
        auth.findViewById(R.id.change_password_btn).performClick();

        // The expected text comes from the server for a wrong current password, "x", so this call
        // leaves the password unchanged.
        String error = put("users/me/password", "{\"current_password\":\"x\",\"password\":\"changed-pass-5\"}",
                AuthController.getInstance().getAuthToken()).getAsJsonObject("error").get("message").getAsString();
        assertTrue(AppHost.runUntil(() -> error.equals(dialogMessage(ShadowDialog.getLatestDialog())), 8000));
        // The form stays open after the refusal.
        assertTrue(auth.findViewById(R.id.change_password_btn).isShown());
    }

    /**
     * Each password row holds its field under one shared id, so the row id picks which field is
     * returned.
     */
    private static EditText passwordField(Activity activity, int row) {
        return (EditText) activity.findViewById(row).findViewById(R.id.etChangePassword);
    }

    // ---- the stand-in's answers, read over HTTP ----

    private JsonObject get(String path, String token) throws Exception {
        // Paths are appended straight to the server URL; a null token sends no login.
        return response(AppHost.send(mServer.url() + path, "GET", token, null));
    }

    private JsonObject post(String path, String json, String token) throws Exception {
        // The JSON text is parsed before sending, so malformed text fails here and not at the
        // server.
        return response(AppHost.send(mServer.url() + path, "POST", token, JsonParser.parseString(json)));
    }

    private JsonObject put(String path, String json, String token) throws Exception {
        // Same as post but with PUT, used only for the password check.
        return response(AppHost.send(mServer.url() + path, "PUT", token, JsonParser.parseString(json)));
    }

    /** The answer's payload, or the whole answer where it has none (an error). */
    private static JsonObject response(JsonElement answer) {
        // Every answer the server gives is expected to be a JSON object.
        JsonObject body = answer.getAsJsonObject();
        // {"response":{...}} gives the inner object; {"error":{...}} has no response and comes
        // back whole, so callers test has("error").
        return body.has("response") && body.get("response").isJsonObject() ? body.getAsJsonObject("response") : body;
    }
}
