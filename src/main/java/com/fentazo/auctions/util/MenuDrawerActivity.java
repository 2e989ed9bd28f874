/*
 * Wraps each screen of the app in a shared navigation drawer and toolbar, and turns taps on drawer
 * items into screen launches. `onCreate` inflates the data-bound drawer layout, attaches the
 * toolbar, and builds the drawer toggle when the layout has a drawer. It then lets `setupMenuView`
 * show, hide and wire each item from build rules, and places the subclass content into
 * `root_content`. `onClick` routes item ids; screens that need an account first show a login
 * dialog whose request code `onActivityResult` maps back to the screen. Most launches go through
 * `startActivityWithDelay`, which finishes any non-home activity before starting the next one. A
 * local broadcast receiver shows push messages as a dialog while this activity is in front.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import app.broadcast.UserController;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fentazo.auctions.AuctionListFragment;
import com.fentazo.auctions.automation.BrandedString;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.ActivityMenudrawerBinding;
import com.fentazo.auctions.event.LoginEmailVerificationFailureEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.retail.ui.RetailActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BrowseActivity;
import com.fentazo.auctions.ui.CalendarActivity;
import com.fentazo.auctions.ui.FlashAuctionsActivity;
import com.fentazo.auctions.ui.HomeActivity;
import com.fentazo.auctions.ui.PastAuctionsActivity;
import com.fentazo.auctions.ui.SchedulePickupActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.ui.UserBidsAuctionsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.WatchedLotsActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.ui.widget.MenuItemView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Abstract base for drawer screens. Subclasses must supply `getContentView`, and may override
 * `getSelectedMenuDrawerOption`, `isHomeActivity`, `isAuthActivity` and the empty drawer hooks.
 * The activity is the click listener for every drawer item that `setupMenuView` wires.
 */
public abstract class MenuDrawerActivity
        extends BaseActivity
        implements View.OnClickListener
{
    /**
     * Also passed as the view name to analytics in `onStart`, so renaming it changes the tracked
     * screen name.
     */
    public static final String TAG = "MenuDrawerActivity";

    /**
     * These request codes are handed to `startActivityForResult` by `showNeedToLoginDialog`, and
     * `onActivityResult` compares them in an if-chain. Keep all six values distinct, because with
     * a shared value the first matching branch would always win.
     */
    public static final int USER_BIDS_ACTIVITY_REQUEST = 1459;
    public static final int USER_PAST_BIDS_ACTIVITY_REQUEST = 7412;
    public static final int WATCHED_ARTISTS_ACTIVITY_REQUEST = 8527;
    public static final int WATCHED_LOTS_ACTIVITY_REQUEST = 1254;
    /**
     * Bundle key under which `onSaveInstanceState` stores `mTitle` and `onRestoreInstanceState`
     * reads it back.
     */
    public static final String EXTRA_SELECTED_SCREEN_TITLE = "MenuDrawerActivity.screenTitle";
    /**
     * Action of the local broadcast that `dataMessageReceiver` listens for. The sender puts the
     * text to show in the "message" extra.
     */
    public static final String DATA_PUSH_NOTIFICATION_EVENT = "data_push_notification_event";
    public static final int SELLPROCESS_ACTIVITY_REQUEST = 2343;
    public static final int SCHEDULE_PICKUP_ACTIVITY_REQUEST = 2344;

    /**
     * Last title passed to either `setTitle` overload, kept as text so it can be saved in the
     * instance state bundle.
     */
    private String mTitle;
    /**
     * Stays null when the layout has no `root_drawer`. `openMenuDrawer`, `isMenuDrawerVisible` and
     * `closeMenuDrawer` use it without a null check, so callers of those need a layout with the
     * drawer.
     */
    protected DrawerLayout mMenuDrawer;
    private Toolbar mToolbar;
    /**
     * Created only by `setupMenuDrawer`, so it is null whenever `mMenuDrawer` is null. Most
     * readers check for that before use.
     */
    private ActionBarDrawerToggle mActionBarDrawerToggle;
    // id of the selected menu item; clicks on it are ignored
    private int mSelectedMenuDrawerId;

    /**
     * Registered in `onCreate` and unregistered in `onDestroy`. A broadcast is acted on only when
     * the app is in the foreground and the application's current activity equals `getActivity()`.
     * Otherwise the message is dropped and nothing is removed from preferences.
     */
    private final BroadcastReceiver dataMessageReceiver = new BroadcastReceiver() {
        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        @Override
        public void onReceive(Context context, Intent intent) {
            BaseApplication application = (BaseApplication) getApplication();
            Activity activity = application.getCurrentActivity();
            // Captured here so the show listener below can reach the preferences after `onReceive`
            // has returned.
            SharedPreferencesHelper prefHelper = application.getSharedPreferences();
            if(application.isAppInForeground() && activity != null && activity.equals(getActivity())) {
                final String message = intent.getStringExtra("message");
                final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(getString(R.string.dialog_push_message_title))
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.btnOK), (dialog, which) -> {
                            dialog.dismiss();
                        });
                final AlertDialog dialog = builder.create();
                // The stored "push_message" entry is removed only when the dialog is actually
                // shown. If the activity finishes before that, the dialog is never shown and the
                // entry stays.
                dialog.setOnShowListener(dialog1 -> prefHelper.remove("push_message"));
                // Showing is deferred twice: first posted to a `Handler` on the current thread's
                // looper, then passed to `runOnUiThread`. The dialog therefore appears after
                // `onReceive` has finished.
                new Handler().post(() -> postDialogToUiThread(dialog));
            }
        }

        private void showDialogIfActive(AlertDialog dialog) {
            // Skips showing when this activity is finishing, since a dialog cannot be attached to
            // a window that is going away.
            if (!MenuDrawerActivity.this.isFinishing()) {
                dialog.show();
            }
        }

        private void postDialogToUiThread(AlertDialog dialog) {
            runOnUiThread(() -> showDialogIfActive(dialog));
        }
    };

    /**
     * Returns the very intent it is given, with no flags added. Every call site that wraps an
     * intent gets it back as is.
     */
    private Intent wrapActivityIntentWithFlags(Intent intent) {
        return intent;
    }

    /**
     * Layout resource id that `onCreate` inflates into `root_content`, but only when
     * `useDataBinding` returns false for that container.
     */
    public abstract int getContentView();

    /**
     * Drawer entries that a subclass can report as its own screen. `setActiveItem` maps each one
     * to the view it highlights.
     */
    public enum MenuDrawerOption {
        FLASH_AUCTIONS(0),
        UPCOMING_AUCTIONS(1),
        PAST_AUCTIONS(2),
        CALENDAR(3),
        BROWSE(4),
        DEPARTMENTS(5),
        LOGIN(6),
        CONSIGN(7),
        WATCHED_LOTS(8),
        WATCHED_ARTISTS(9),
        USER_BIDS(10),
        USER_PAST_BIDS(11),
        TERMS(12),
        ABOUT_US(13),
        HELP(14),
        SCHEDULEPICKUP(15),
        BUYINGANDSELLING(16),
        ACCOUNTSETTINGS(17),
        RATEUS(18),
        RETAIL(19),
        PRICE_GUIDE(16);

        private int value;
        MenuDrawerOption(int value) {
            this.value = value;
        }
        public int getValue() {
            return this.value;
        }
    }

    /**
     * Returns null here, so no drawer item is highlighted and `setupMenuDrawer` first disables the
     * drawer indicator. `showMenuDrawerIndicator`, called later in `onCreate`, then sets the
     * indicator again from the back stack state.
     */
    @Nullable
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        return null;
    }

    public boolean shouldOverlayMenuDrawer() {
        return true;
    }

    /**
     * Read by `launchHome` to decide whether opening home is needed when the app began on the auth
     * screen.
     */
    public boolean isAuthActivity() {
        return false;
    }

    /**
     * When true, `startActivityWithDelay` and `launchHome` do not call `finish()`, so a home
     * activity stays beneath the screens it opens.
     */
    public boolean isHomeActivity() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The color manager may be null; the theme switch below checks for that.
        ColorManager manager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        IconManager iconManager = brandingController.getIconManager();
        // Inflates `activity_menudrawer` as the content view and hands the color and icon managers
        // to the binding for its layout expressions.
        ActivityMenudrawerBinding binding = DataBindingUtil
                .setContentView(this, R.layout.activity_menudrawer);
        binding.setColorManager(manager);
        binding.setIconManager(iconManager);
        // actionbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            // The support action bar must be set before `setupMenuDrawer`, because the toggle
            // built there takes `mToolbar`.
            setSupportActionBar(mToolbar);
        }

        // mMenuDrawer is null when the layout has no menu drawer
        mMenuDrawer = (DrawerLayout) findViewById(R.id.root_drawer);
        if (mMenuDrawer != null) setupMenuDrawer();
        // Runs even without a drawer, so the layout must still contain `menu_drawer`;
        // `setupMenuView` dereferences it directly.
        setupMenuView();

        ViewGroup rootContentView = (ViewGroup) findViewById(R.id.root_content);
        // `getContentView` is used only when `useDataBinding` returns false, so a subclass that
        // binds its own content must return true there.
        if (!useDataBinding(rootContentView)) {
            View.inflate(this, getContentView(), rootContentView);
        }

        // Fires on every back stack change. An empty stack turns the drawer indicator on, and a
        // non-empty one switches to the up arrow with the drawer locked.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> showMenuDrawerIndicator());

        // The listener does not fire for the initial state, so the indicator is set once here.
        showMenuDrawerIndicator();

        // The white theme is applied to the toolbar's context and popup menu only when a color
        // manager exists and asks for it.
        if(manager != null) {
            if (manager.isUsingWhiteTheme()) {
                if (mToolbar != null) {
                    mToolbar.getContext().setTheme(R.style.AppTheme_Toolbar_White);
                    mToolbar.setPopupTheme(R.style.AppTheme_Toolbar_White_Popup);
                }
            }
        }
        setDarkBackArrow();
        colorizeToolbar();
        // Paired with the unregister in `onDestroy`. The filter matches only
        // `DATA_PUSH_NOTIFICATION_EVENT`.
        LocalBroadcastManager.getInstance(this).registerReceiver(dataMessageReceiver,
                new IntentFilter(DATA_PUSH_NOTIFICATION_EVENT));
    }

    /**
     * Builds the text shown in `lblBuildVersion`. The result is an empty string when the brand
     * check is true; otherwise the fixed literal is appended to the empty string.
     */
    private String prepareBuildVersion() {
        String result = "";
        if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
            result += "7ed87d454b";
        }
        return result;
   }

    @Override
    public void onDestroy() {
        // Unregistered before `super.onDestroy()` so no broadcast reaches the receiver while the
        // activity is being torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(dataMessageReceiver);
        super.onDestroy();
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Tracked on every start, including when the user returns from another activity.
        AnalyticsUtils.getInstance().trackView(TAG);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshed on every resume, so a login or logout done in another screen shows up in the
        // drawer label.
        prepareLoginMenuItem();
    }

    /**
     * Refreshes the login label after a successful login, but only when the lock-based login build
     * rule is on.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            prepareLoginMenuItem();
        }
    }

    /** An Auth0 sign-in or sign-up whose e-mail address is not verified yet gets the app's verification message. */
    public void onEventMainThread(LoginEmailVerificationFailureEvent event) {
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            // The OK button has no listener, so it only dismisses the dialog.
            new AlertDialog.Builder(this).setTitle(R.string.email_verification_dialog_title)
                    .setMessage(R.string.email_verification_dialog_message).setPositiveButton(R.string.btnOK, null).show();
        }
    }

    /**
     * Picks the label for the login item in three steps. With no customer name, it uses the login
     * string. With a name and a configured account-menu title, it uses that title's translation,
     * or the raw title when `getTranslatedString` returns null. With a name and no title, it uses
     * either the upper-cased "my account" string or the name itself, depending on the show-name
     * rule.
     */
    private void prepareLoginMenuItem() {
        // `customerDetailRecord` may be null, meaning nobody is logged in; the name then stays
        // null and the login text is chosen.
        UserController userController = getUserController();
        View itemView = findViewById(R.id.lblLogin);
        String accountName = null;
        if (userController.customerDetailRecord != null) {
            accountName = userController.customerDetailRecord.getName();
        }
        String accountMenuTitle = "";
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();
        if (configurationManager != null) {
            accountMenuTitle = configurationManager.getTitleForAccountMenu();
        }

        // `MenuItemView` is tested first. Any other `TextView` gets the same three-way choice, and
        // other view types are left untouched.
        if (itemView instanceof MenuItemView) {
            MenuItemView item = (MenuItemView)itemView;

            if (TextUtils.isEmpty(accountName)) {
                item.setText(R.string.menudrawer_login);
            } else if (!TextUtils.isEmpty(accountMenuTitle)) {
                String configuredString = ResourceUtils.getTranslatedString(this, accountMenuTitle);
                item.setText(configuredString != null ? configuredString : accountMenuTitle);
            } else {
                item.setText(!DefaultBuildRules.getInstance().isShowingNameInMenuDrawer() ? getString(R.string.menudrawer_my_account).toUpperCase() : accountName);
            }
        } else if(itemView instanceof TextView) {
            TextView item = (TextView) itemView;

            if (TextUtils.isEmpty(accountName)) {
                item.setText(R.string.menudrawer_login);
            } else if (!TextUtils.isEmpty(accountMenuTitle)) {
                String configuredString = ResourceUtils.getTranslatedString(this, accountMenuTitle);
                item.setText(configuredString != null ? configuredString : accountMenuTitle);
            } else {
                item.setText(!DefaultBuildRules.getInstance().isShowingNameInMenuDrawer() ? getString(R.string.menudrawer_my_account).toUpperCase() : accountName);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The title is written before `super` so it is stored with the rest of the saved state.
        outState.putString(EXTRA_SELECTED_SCREEN_TITLE, mTitle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // get the title that was in the ActionBar
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getString(EXTRA_SELECTED_SCREEN_TITLE);
        }

        // only restore a non-empty title
        if (!TextUtils.isEmpty(mTitle)) {
            getSupportActionBar().setTitle(mTitle);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // `syncState` is called after `onRestoreInstanceState`, so the indicator matches the
        // drawer's restored open or closed state.
        if (mActionBarDrawerToggle != null) mActionBarDrawerToggle.syncState();
    }

    @Override
    public void setTitle(CharSequence title) {
        // `title` must be non-null, since `toString()` is called on it. The action bar title is
        // set only when an action bar exists.
        mTitle = title.toString();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        // The resolved string is stored, not the id, so `onSaveInstanceState` saves readable text.
        mTitle = getString(titleId);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    // We always use the MenuDrawerIndicator, this controls whether we "open" the menu drawer onclick or we just navigate up
    public void showMenuDrawerIndicator()
    {
        // Example: after a fragment transaction is added to the back stack the count is 1, so the
        // drawer is disabled and the up arrow is shown. Popping it back to 0 re-enables the
        // drawer.
        if (isTopLevel()) {
            setMenuDrawerEnabled(true);
        }
        else {
            setMenuDrawerEnabled(false);
        }
    }

    public ActionBarDrawerToggle getActionBarDrawerToggle() {
        return mActionBarDrawerToggle;
    }

    /**
     * Switches only the indicator. Unlike `setMenuDrawerEnabled`, it leaves the lock mode and
     * arrow color alone.
     */
    public void setActionBarDrawerIndicatorEnabled(boolean toggle)
    {
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(toggle);
        }
    }

    public boolean isActionBarDrawerIndicatorEnabled()
    {
        // Returns false when there is no toggle, meaning the layout has no drawer.
        return mActionBarDrawerToggle != null && mActionBarDrawerToggle.isDrawerIndicatorEnabled();
    }

    /**
     * Top Level is when the fragment back stack is empty
     */
    public boolean isTopLevel()
    {
        // Used by `showMenuDrawerIndicator`; the fragment back stack is the only thing checked.
        return getSupportFragmentManager().getBackStackEntryCount() == 0;
    }

    @Override
    public void onClick(View view) {
        // The drawer is closed on every click, including taps on the already-selected item, which
        // then return below.
        if(mMenuDrawer != null)
            mMenuDrawer.closeDrawers();
        int id = view.getId();
        // `mSelectedMenuDrawerId` starts at 0 and is set only by `setActiveItem`. Until a subclass
        // reports an option, no click is ignored.
        if (mSelectedMenuDrawerId == id) {
            return;
        }

        switch (id) {
            case R.id.lblMyBids:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "User bids", null);

                // Current bids need a registered user, a loaded profile and a non-null
                // registrations list. Past bids, below, need only registration.
                if (AuthController.getInstance().isRegistered() && getUserProfile() != null && getUserProfile().getRegistrations() != null) {
                    showUserBidsScreen();
                }
                else {
                    showNeedToLoginDialog(USER_BIDS_ACTIVITY_REQUEST, R.string.dialog_login_required_user_bids);
                }

                break;
            case R.id.lblMyPastBids:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "User past bids", null);

                if (AuthController.getInstance().isRegistered()) {
                    showUserPastBidsScreen();
                } else {
                    showNeedToLoginDialog(USER_PAST_BIDS_ACTIVITY_REQUEST, R.string.dialog_login_required_user_past_bids);
                }

                break;
            case R.id.lblWatchedLots:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "WatchedLots", null);

                if (AuthController.getInstance().isRegistered())
                {
                    showWatchedLotsScreen();
                }
                else
                {
                    showNeedToLoginDialog(WATCHED_LOTS_ACTIVITY_REQUEST, R.string.dialog_login_required_watch_list);
                }

                break;
            case R.id.lblWatchedArtists:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "WatchedArtists", null);

                if (AuthController.getInstance().isRegistered())
                {
                    showWatchedArtistsScreen();
                }
                else
                {
                    showNeedToLoginDialog(WATCHED_ARTISTS_ACTIVITY_REQUEST, R.string.dialog_login_required_watch_artists);
                }

                break;
            case R.id.lblCalendar:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Calendar", null);

                // Each launch goes through `startActivityWithDelay`. `overridePendingTransition(0,
                // 0)` turns off the transition animation.
                startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, CalendarActivity.class)));
                overridePendingTransition(0, 0);
                break;
            case R.id.lblDepartments:

                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Departments", null);
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.ARG_PAGE, "departments");
                startActivityWithDelay(wrapActivityIntentWithFlags(intent));
                overridePendingTransition(0, 0);
                break;
            case R.id.lblFlashAuctions:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "FlashAuctions", null);

                startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, FlashAuctionsActivity.class)));
                overridePendingTransition(0, 0);
                break;
            case R.id.lblBrowse:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Browse", null);

                startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, BrowseActivity.class)));
                overridePendingTransition(0, 0);
                break;
            case R.id.lblHelp:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Help", null);

                // A build-specific help activity is used when build rules name one. Otherwise the
                // help web page opens with the drawer enabled.
                Class<?> helpActivityClass = DefaultBuildRules.getInstance().getHelpActivityClass();
                if (helpActivityClass != null) {
                    startActivityWithDelay(new Intent(this, helpActivityClass));
                } else {
                    Intent webViewIntent = new Intent(this, WebViewActivity.class);
                    webViewIntent.putExtra(WebViewActivity.ARG_MENU_DRAWER_ENABLED, true);
                    webViewIntent.putExtra(WebViewActivity.ARG_PAGE, "how-bidding-works");
                    startActivityWithDelay(webViewIntent);
                }
                break;
            case R.id.lblTerms:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Terms and Conditions", null);

                Intent termsIntent = new Intent(this, WebViewActivity.class);
                termsIntent.putExtra(WebViewActivity.ARG_PAGE, "terms-and-conditions-root");
                startActivityWithDelay(termsIntent);
                break;
            case R.id.lblSchedulePickup:
                // When the external-link resource is true, the link opens through `ACTION_VIEW`
                // right away. That path records no analytics event, does no login check and does
                // not finish this activity.
                if(getResources().getBoolean(R.bool.feature_schedule_pickup_external_link)) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.schedule_pickup_external_link))));
                }
                else {
                    AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "SchedulePickup", null);
                    if (AuthController.getInstance().isRegistered() && getUserProfile() != null) {
                        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, SchedulePickupActivity.class)));
                    }
                    else {
                        showNeedToLoginDialog(SCHEDULE_PICKUP_ACTIVITY_REQUEST, R.string.dialog_login_required_to_schedule_pickup);
                    }
                }
                break;
            // Both the retail-layout item and the plain item lead to the same home launch.
            case R.id.menuItemAltUpcoming:
            case R.id.lblUpcomingAuctions:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "UpcomingSales", null);

                launchHome();
                break;
            case R.id.lblAuctionResults:
                showPastSales();
                break;
            case R.id.menuItemRetail:
                launchRetail();
                break;
            case R.id.lblBuyingAndSelling:
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "Buying and Selling", null);

                Intent buyingAndSellingIntent = new Intent(this, WebViewActivity.class);
                buyingAndSellingIntent.putExtra(WebViewActivity.ARG_PAGE, "buying-and-selling");
                startActivityWithDelay(wrapActivityIntentWithFlags(buyingAndSellingIntent));
                overridePendingTransition(0, 0);
                break;
            case R.id.lblSell:
                onClickSell();
                break;
            case R.id.lblRateUs:
                // Opens the store page for this package through a market: URI. When no app can
                // handle it, the caught exception shows an error dialog instead. This activity is
                // not finished on either path.
                try {
                    getPackageName();
                    Intent intentRateUs = new Intent(Intent.ACTION_VIEW);
                    intentRateUs.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intentRateUs);
                } catch (ActivityNotFoundException anfe) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.error_title_unknown)
                            .setMessage(R.string.no_google_play)
                            .setNeutralButton(R.string.btnOK, null)
                            .show();
                }
                break;
            case R.id.lblAboutUs:
                showAboutUs();
                break;
            case R.id.lblLogin:
                // The analytics action reflects whether the user is registered at the time of the
                // tap.
                String action = AuthController.getInstance().isRegistered() ? "UserProfile" : "Login";
                AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", action, null);
                Intent loginIntent;
                // An unregistered user gets the lock intent when the lock-based login rule is on;
                // everyone else opens `AuthActivity`. This launch is not for a result, so nothing
                // is reopened afterwards.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    loginIntent = BaseApplication.getAppInstance().getAuthLogin().getLock(this).newIntent(this);
                } else {
                    loginIntent = new Intent(this, AuthActivity.class);
                }
                startActivityWithDelay(wrapActivityIntentWithFlags(loginIntent));
                break;
            case R.id.lblPriceGuide:
                Intent priceGuideIntent = new Intent(this, WebViewActivity.class);
                priceGuideIntent.putExtra(WebViewActivity.ARG_PAGE, "price-guide");
                startActivityWithDelay(priceGuideIntent);
                break;
        }
    }

    /**
     * Launches after 300 ms, once `onClick` has already asked the drawer to close. A non-home
     * activity first finishes itself, with no animation, and then starts the target. Drawer
     * screens therefore replace each other rather than stacking. For example, going from Calendar
     * to Browse leaves Browse where Calendar was.
     */
    private void startActivityWithDelay(final Intent intent) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isHomeActivity()) {
                    finish();
                    overridePendingTransition(0, 0);
                }
                startActivity(intent);
            }
        }, 300);
    }

    /**
     * The message id is first run through the hybrid-text transform, then through the artist-term
     * substitution when a branded artist title is configured. The Cancel button only dismisses the
     * dialog.
     */
    private void showNeedToLoginDialog(final int requestCode, int messageId) {
        String dialogMessage = BrandingController.transformToHybridText(getString(messageId));
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        ConfigurationManager configurationManager = brandingController.getConfigurationManager();
        if (configurationManager != null) {
            BrandedString artistBrandedString = configurationManager.getTitleForArtist();
            if (artistBrandedString != null) {
                dialogMessage = BrandingController.transformArtistText(dialogMessage, artistBrandedString);
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title_unknown)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.btnLogin, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // The lock-intent path starts without a request code, so
                        // `onActivityResult` never reopens the screen that asked for login. Only
                        // the `AuthActivity` path returns `requestCode` there.
                        if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                            startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(MenuDrawerActivity.this).newIntent(MenuDrawerActivity.this));
                        } else {
                            Intent loginIntent = new Intent(MenuDrawerActivity.this, AuthActivity.class);
                            // Asks `AuthActivity` to return to this caller, which lets
                            // `onActivityResult` receive the result under `requestCode`.
                            loginIntent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                            startActivityForResult(loginIntent, requestCode);
                        }
                    }
                })
                .setNeutralButton(R.string.btnCancel, null)
                .show();
    }

    /**
     * Uses a brand-specific subclass when that class exists at runtime. If `Class.forName` cannot
     * find it, the default `WatchedArtistsActivity` is used. The lots and sell screens below
     * follow the same pattern.
     */
    private void showWatchedArtistsScreen()
    {
        Class<?> watchedArtistsClass;
        try {
            watchedArtistsClass = Class.forName("com.fentazo.auctions.ui.branding.WatchedArtistsActivityBrandImpl");

        } catch (ClassNotFoundException e) {
            watchedArtistsClass = WatchedArtistsActivity.class;
        }
        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, watchedArtistsClass)));
    }

    private void showWatchedLotsScreen()
    {
        int defaultPosition = WatchedLotsActivity.DEFAULT_POSITION;
        Class<?> watchedLotsClass;
        try {
            watchedLotsClass = Class.forName("com.fentazo.auctions.ui.branding.WatchedLotsActivityBrandImpl");

        } catch (ClassNotFoundException e) {
            watchedLotsClass = WatchedLotsActivity.class;
        }
        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, watchedLotsClass)));
    }

    /**
     * Marked `final`, so subclasses cannot change how consigning is gated. Unregistered users get
     * the login dialog with `SELLPROCESS_ACTIVITY_REQUEST`.
     */
    public final void onClickSell()
    {
        AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "ConsignAnItem", null);

        if (AuthController.getInstance().isRegistered())
        {
            showSellprocessScreen();
        }
        else
        {
            showNeedToLoginDialog(SELLPROCESS_ACTIVITY_REQUEST, R.string.dialog_login_required_consign);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (mActionBarDrawerToggle != null) {
            // The toggle is given configuration changes so its indicator stays in step after
            // rotation or resizing.
            mActionBarDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // While the drawer is open, the refresh action is hidden. The drawer callbacks call
        // `invalidateOptionsMenu`, which brings this method back on every open and close.
        boolean menuDrawerOpened = mMenuDrawer != null && mMenuDrawer.isDrawerOpen(Gravity.LEFT);
        MenuItem refreshMenuItem = menu.findItem(R.id.menu_refresh);

        if (refreshMenuItem != null) {
            refreshMenuItem.setVisible(!menuDrawerOpened);
        }
        colorizeToolbar();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The hook runs first but does not consume the event. The toggle and `super` still get the
        // same item afterwards.
        if (item.getItemId() == android.R.id.home) {
            onMenuDrawerToggleClick(item);
        }

        // The toggle returns true when it handled the home tap by opening or closing the drawer;
        // otherwise the item falls through to `super`.
        if (mActionBarDrawerToggle != null && mActionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns to home by finishing this activity, unless this already is the home activity. Only
     * when the app is configured to start on the auth screen, the current screen is the auth
     * activity, and home has not been launched yet, is `HomeActivity` started with `CLEAR_TOP`
     * first. The `homeLaunched` flag on the shared user controller then blocks any repeat.
     */
    public void launchHome() {
        UserController userController = getUserController();
        // when the app started on the auth screen, open home once
        if(!userController.homeLaunched && isAuthActivity() && DefaultBuildRules.getInstance().isApplicationStartsWithAuthActivity() )
        {
            userController.homeLaunched = true;
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        if (!isHomeActivity()) {
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Uses `CLEAR_TOP` and the delayed launch, so a non-home screen finishes before retail starts.
     */
    public void launchRetail() {
        Intent retailIntent = new Intent(this, RetailActivity.class);
        retailIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityWithDelay(retailIntent);
        overridePendingTransition(0, 0);
    }

    /**
     * Only `RESULT_OK` is acted on. A cancelled login, or an unknown request code, leaves the
     * current screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after a successful login, open the screen that required it
        if (resultCode == RESULT_OK) {
            if (requestCode == WATCHED_LOTS_ACTIVITY_REQUEST) {
                showWatchedLotsScreen();
            } else if (requestCode == WATCHED_ARTISTS_ACTIVITY_REQUEST) {
                showWatchedArtistsScreen();
            } else if (requestCode == USER_BIDS_ACTIVITY_REQUEST) {
                showUserBidsScreen();
            } else if (requestCode == USER_PAST_BIDS_ACTIVITY_REQUEST) {
                showUserPastBidsScreen();
            } else if (requestCode == SELLPROCESS_ACTIVITY_REQUEST) {
                showSellprocessScreen();
            } else if (requestCode == SCHEDULE_PICKUP_ACTIVITY_REQUEST) {
                // After a successful login, schedule pickup is started without checking the
                // profile again, unlike the click path.
                startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, SchedulePickupActivity.class)));
            }
        }
    }

    private void showSellprocessScreen()
    {
        String fieldName = SellProcessActivity.CONSIGNMENT_INFO_KEY;

        Class<?> sellprocessClass;
        try {
            sellprocessClass = Class.forName("com.fentazo.auctions.ui.branding.SellProcessActivityBrandImpl");

        } catch (ClassNotFoundException e) {
            sellprocessClass = SellProcessActivity.class;
        }
        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, sellprocessClass)));
    }

    /**
     * Opens the shared bids list with mode 0, while past bids use mode 2 of the same activity.
     */
    private void showUserBidsScreen() {
        Intent intent = new Intent(this, UserBidsAuctionsActivity.class);
        intent.putExtra(AuctionListFragment.MODE_EXTRA, 0);
        startActivityWithDelay(wrapActivityIntentWithFlags(intent));
        overridePendingTransition(0, 0);
    }

    private void showUserPastBidsScreen() {
        Intent intent = new Intent(this, UserBidsAuctionsActivity.class);
        intent.putExtra(AuctionListFragment.MODE_EXTRA, 2);
        startActivityWithDelay(wrapActivityIntentWithFlags(intent));
        overridePendingTransition(0, 0);
    }

    /**
     * Public, so screens other than the drawer can open past auctions with the same analytics
     * event and the same delayed launch.
     */
    public void showPastSales()
    {
        AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "PastSales", null);

        startActivityWithDelay(wrapActivityIntentWithFlags(new Intent(this, PastAuctionsActivity.class)));
        overridePendingTransition(0, 0);
    }

    public void showAboutUs() {
        AnalyticsUtils.getInstance().trackEvent("UI", "NavigationMenu", "AboutUs", null);

        Intent webviewIntent = new Intent(this, WebViewActivity.class);
        webviewIntent.putExtra(WebViewActivity.ARG_PAGE, "about-us");
        startActivityWithDelay(webviewIntent);
    }

    /**
     * Plain alias of `showAboutUs`; `openPastAuctions` below is the same kind of alias for
     * `showPastSales`.
     */
    public void openAboutUs() {
        showAboutUs();
    }

    public void openPastAuctions() {
        showPastSales();
    }

    /**
     * Passing true turns the hamburger indicator on and unlocks the drawer. Passing false shows
     * the theme's up arrow, sets the toolbar as action bar again, and locks the drawer closed so a
     * swipe cannot open it. In both cases the arrow drawable is recolored with the navigation text
     * color when a color manager exists.
     */
    public void setMenuDrawerEnabled(boolean toggle)
    {
        if (mActionBarDrawerToggle != null) {
            mActionBarDrawerToggle.setDrawerIndicatorEnabled(toggle);
            // The drawer is unlocked first in every case, and the false branch below then locks it
            // again.
            mMenuDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }

        if (toggle == false) {
            if (mActionBarDrawerToggle != null) mActionBarDrawerToggle.setHomeAsUpIndicator(getDrawerToggleDelegate().getThemeUpIndicator());

            setSupportActionBar(mToolbar);
            setDarkBackArrow();
            mMenuDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        ColorManager manager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        if(manager != null) {
            int navTextColor = manager.getNavigationBarTextColor();
            DrawerArrowDrawable indicator = mActionBarDrawerToggle.getDrawerArrowDrawable();
            indicator.setColor(navTextColor);
        }
    }

    /**
     * Builds the toggle on the toolbar and forwards the drawer's open, close and state events to
     * the overridable hooks. Opening also records an analytics event and hides the soft keyboard.
     */
    public void setupMenuDrawer()
    {
        mActionBarDrawerToggle = new ActionBarDrawerToggle(this, mMenuDrawer, mToolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view)
            {
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                onMenuDrawerClosed();
            }

            @Override
            public void onDrawerOpened(View drawerView)
            {
                invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
                AnalyticsUtils.getInstance().trackEvent("UI", "ViewNavigationMenu", null, null);

                onMenuDrawerOpened();
                hideKeyboard();
            }

            @Override
            public void onDrawerStateChanged(int newState)
            {
                onMenuDrawerStateChanged(newState);
            }
        };

        mMenuDrawer.setDrawerListener(mActionBarDrawerToggle);

        // true if there is a selected option
        setMenuDrawerEnabled(getSelectedMenuDrawerOption() != null);
    }

    /**
     * Empty hook, called from `onOptionsItemSelected` before the toggle sees the home tap.
     */
    public void onMenuDrawerToggleClick(MenuItem item) {}

    public void onMenuDrawerOpened() {}
    public void onMenuDrawerStateChanged(int newState) {}
    public void onMenuDrawerClosed() {}

    /**
     * Needs a layout with the drawer, since `mMenuDrawer` is not checked for null.
     */
    public void openMenuDrawer() {
        mMenuDrawer.openDrawer(GravityCompat.START);
    }

    public boolean isMenuDrawerVisible()
    {
        return mMenuDrawer.isDrawerVisible(GravityCompat.START);
    }

    public void closeMenuDrawer() {
        mMenuDrawer.closeDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        // if mMenuDrawer is open, we should close it first
        if ((mMenuDrawer != null) && mMenuDrawer.isDrawerOpen(Gravity.LEFT)) {
            mMenuDrawer.closeDrawer(Gravity.LEFT);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Does nothing when no view holds focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void hideKeyboard()
    {
        View currentView  = getCurrentFocus();
        if (currentView != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(currentView.getWindowToken(), 0);
        }
    }

    /**
     * Reflects the selected state that `setActiveView` sets.
     */
    public boolean isActiveView(View view) {
        return view.isSelected();
    }

    /**
     * Clears the selection on the direct children of `containerMenuDrawer` only, then selects the
     * given view. Items nested deeper keep their selected state.
     */
    private void setActiveView(View view) {
        ViewGroup menuContainer = (ViewGroup)findViewById(R.id.containerMenuDrawer);

        if (menuContainer != null) {
            for (int index = 0; index < menuContainer.getChildCount(); ++index) {
                menuContainer.getChildAt(index).setSelected(false);
            }
        }
        view.setSelected(true);
        if (DefaultBuildRules.getInstance().isUsingCustomizedMenuSelectionTextColor()) {
            setCustomizedMenuSelectionTextColor(view);
        }
    }

    /**
     * Only a `MenuItemView` gets the theme text color and the left selection marker; other views
     * are left unchanged.
     */
    private void setCustomizedMenuSelectionTextColor(View view) {
        if (view instanceof  MenuItemView) {
            MenuItemView menuItemView = (MenuItemView)view;
            menuItemView.setMenuTextColor(ContextCompat.getColor(this, R.color.theme_color));
            menuItemView.setViewLeftSelection(true);
        }
    }

    /**
     * Finds the drawer view for the option and highlights it. When the retail module is used,
     * upcoming auctions map to the alternative item. `BUYINGANDSELLING`, `RATEUS` and
     * `ACCOUNTSETTINGS` have no view, so nothing is selected and the ignored id stays as it was.
     */
    public void setActiveItem(@NonNull MenuDrawerOption option) {
        View selectedView = null;
        switch (option) {
            case BROWSE:
                selectedView = findViewById(R.id.lblBrowse);
                break;
            case CALENDAR:
                selectedView = findViewById(R.id.lblCalendar);
                break;
            case DEPARTMENTS:
                selectedView = findViewById(R.id.lblDepartments);
                break;
            case FLASH_AUCTIONS:
                selectedView = findViewById(R.id.lblFlashAuctions);
                break;
            case UPCOMING_AUCTIONS:
                if (DefaultBuildRules.getInstance().isUsingRetailModule()) {
                    selectedView = findViewById(R.id.menuItemAltUpcoming);
                } else {
                    selectedView = findViewById(R.id.lblUpcomingAuctions);
                }
                break;
            case PAST_AUCTIONS:
                selectedView = findViewById(R.id.lblAuctionResults);
                break;
            case WATCHED_LOTS:
                selectedView = findViewById(R.id.lblWatchedLots);
                break;
            case WATCHED_ARTISTS:
                selectedView = findViewById(R.id.lblWatchedArtists);
                break;
            case LOGIN:
                selectedView = findViewById(R.id.lblLogin);
                break;
            case USER_BIDS:
                selectedView = findViewById(R.id.lblMyBids);
                break;
            case USER_PAST_BIDS:
                selectedView = findViewById(R.id.lblMyPastBids);
                break;
            case CONSIGN:
                selectedView = findViewById(R.id.lblSell);
                break;
            case TERMS:
                selectedView = findViewById(R.id.lblTerms);
                break;
            case ABOUT_US:
                selectedView = findViewById(R.id.lblAboutUs);
                break;
            case HELP:
                selectedView = findViewById(R.id.lblHelp);
                break;
            case SCHEDULEPICKUP:
                selectedView = findViewById(R.id.lblSchedulePickup);
                break;
            case RETAIL:
                selectedView = findViewById(R.id.menuItemRetail);
                break;
            case PRICE_GUIDE:
                selectedView = findViewById(R.id.lblPriceGuide);
                break;
            case BUYINGANDSELLING:
            case RATEUS:
            case ACCOUNTSETTINGS:
            default:
                break;
        }
        // `findViewById` returns null when the layout lacks the item, and then neither the
        // highlight nor the ignored id changes.
        if (selectedView != null) {
            setActiveView(selectedView);
            // clicks on the selected item are ignored in onClick
            mSelectedMenuDrawerId = selectedView.getId();
        }
    }

    /**
     * Sets the visibility of each drawer item from build rules and attaches this activity as its
     * click listener. Most items are null-checked. `menu_drawer`, the auctions header, both
     * upcoming views, the retail views, auction results, about us, watched lots and the build
     * version label must exist in the layout, because they are used directly.
     */
    public void setupMenuView()
    {
        ViewGroup menuDrawer = (ViewGroup)findViewById(R.id.menu_drawer);
        LinearLayout schedulePickupView = (LinearLayout) findViewById(R.id.layout_schedule_pickup);

        DefaultBuildRules buildRules = DefaultBuildRules.getInstance();

        // flash auctions
        View item = menuDrawer.findViewById(R.id.lblFlashAuctions);
        if(item != null) {
            if(DefaultBuildRules.getInstance().isFlashAuctionsEnabled()) {
                item.setOnClickListener(this);
            } else {
                item.setVisibility(View.GONE);
            }
        }

        View auctionsHeader = menuDrawer.findViewById(R.id.lblAuctionsHeader);
        View upcomingsView = menuDrawer.findViewById(R.id.lblUpcomingAuctions);
        View alternativeUpcomingsRetailView = menuDrawer.findViewById(R.id.containerAlternativeUpcomingsAndRetailItems);
        View alternativeUpcomingsView = menuDrawer.findViewById(R.id.menuItemAltUpcoming);
        View retailView = menuDrawer.findViewById(R.id.menuItemRetail);


        // With the retail module, the header and plain upcoming item are hidden and the
        // alternative pair is shown, with its labels set here. Without it, the plain item is shown
        // and the pair hidden.
        if (DefaultBuildRules.getInstance().isUsingRetailModule()) {
            // use alternative ui for upcomings and retail
            auctionsHeader.setVisibility(View.GONE);
            upcomingsView.setVisibility(View.GONE);
            alternativeUpcomingsRetailView.setVisibility(View.VISIBLE);
            alternativeUpcomingsView.setOnClickListener(this);
            retailView.setOnClickListener(this);
            ((TextView) alternativeUpcomingsView.findViewById(R.id.lblMenuItem)).setText(R.string.menudrawer_upcoming_auctions);
            ((TextView) retailView.findViewById(R.id.lblMenuItem)).setText(R.string.retail_all);
        } else {
            // don't use auctions header on Phillips brand
            if (!DefaultBuildRules.getInstance().isPhillipsBrand()) {
                auctionsHeader.setVisibility(View.VISIBLE);
            }
            upcomingsView.setVisibility(View.VISIBLE);
            upcomingsView.setOnClickListener(this);
            alternativeUpcomingsRetailView.setVisibility(View.GONE);
        }


        // past auction results
        View auctionResultsView = menuDrawer.findViewById(R.id.lblAuctionResults);
        auctionResultsView.setOnClickListener(this);
        // The listener is set even when the item is hidden; a gone view receives no taps.
        auctionResultsView.setVisibility(DefaultBuildRules.getInstance().isPastAuctionsEnabled() ? View.VISIBLE : View.GONE);

        // about us
        menuDrawer.findViewById(R.id.lblAboutUs).setOnClickListener(this);

        // Login
        View loginView = menuDrawer.findViewById(R.id.lblLogin);
        if(loginView != null)
            loginView.setOnClickListener(this);

        // watched lots
        menuDrawer.findViewById(R.id.lblWatchedLots).setOnClickListener(this);

        // rate us
        View rateUs = menuDrawer.findViewById(R.id.lblRateUs);
        if (rateUs != null) {
            // Rate-us is visible only when that brand check is true.
            rateUs.setVisibility(DefaultBuildRules.getInstance().isBonhamsBrand() ? View.VISIBLE : View.GONE);
            rateUs.setOnClickListener(this);
        }

        // schedule pickup
        View schedulePickup = menuDrawer.findViewById(R.id.lblSchedulePickup);
        if (schedulePickup != null) {
            schedulePickup.setOnClickListener(this);
            // The same flag also shows or hides the surrounding pickup layout, when one exists.
            boolean isVisible = buildRules.isSchedulePickupEnabled();
            schedulePickup.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            if (schedulePickupView != null) {
                schedulePickupView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }

        // watched artists
        View watchedArtists = menuDrawer.findViewById(R.id.lblWatchedArtists);
        if(watchedArtists != null) {
            BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
            ConfigurationManager configurationManager = brandingController.getConfigurationManager();
            if (configurationManager != null) {
                BrandedString artistBrandedString = configurationManager.getTitleForArtist();
                // When the branded artist term's singular is "make" in any letter case, the item
                // gets the make icon. The cast assumes this item is a `MenuItemView`.
                if (artistBrandedString != null && artistBrandedString.getSingular().equalsIgnoreCase("make")) {
                    ((MenuItemView) watchedArtists).setImage(R.drawable.make);
                }
            }

            if(DefaultBuildRules.getInstance().isArtistsEnabled()) {
                watchedArtists.setOnClickListener(this);
            } else {
                watchedArtists.setVisibility(View.GONE);
            }
        }

        View helpView = menuDrawer.findViewById(R.id.lblHelp);
        if (helpView != null) {
            helpView.setOnClickListener(this);
        }

        View userBids = menuDrawer.findViewById(R.id.lblMyBids);
        if(userBids != null) {
            if(DefaultBuildRules.getInstance().isLiveSalesEnabled()) {
                userBids.setOnClickListener(this);
            } else {
                userBids.setVisibility(View.GONE);
            }
        }

        View userPastBids = menuDrawer.findViewById(R.id.lblMyPastBids);
        if(userPastBids != null) {
            if(DefaultBuildRules.getInstance().isLiveSalesEnabled()) {
                userPastBids.setOnClickListener(this);
            } else {
                userPastBids.setVisibility(View.GONE);
            }
        }

        View terms = findViewById(R.id.lblTerms);
        if (terms != null) {
            terms.setVisibility(DefaultBuildRules.getInstance().isTermsAvailable() ? View.VISIBLE : View.GONE);
            terms.setOnClickListener(this);
        }

        // Highlights the subclass's own screen and records its id, so tapping it again only closes
        // the drawer.
        MenuDrawerOption option = getSelectedMenuDrawerOption();
        if (option != null) {
            setActiveItem(option);
        }

        // Browse
        View browse = menuDrawer.findViewById(R.id.lblBrowse);
        if (browse != null) {
            browse.setOnClickListener(this);
            if (buildRules.isBrowseEnabled()) {
                browse.setVisibility(View.VISIBLE);
            } else {
                browse.setVisibility(View.GONE);
            }
        }

        boolean isRealEstateHybrid = buildRules.isRealEstateHybrid();

        // Calendar should be seeable if isCalendarEnabled, but not isRealEstateHybrid
        View calendar = menuDrawer.findViewById(R.id.lblCalendar);
        if (calendar != null) {
            calendar.setOnClickListener(this);
            // Example: with the calendar enabled but the real-estate hybrid flag set, the
            // condition is false and the calendar is hidden.
            if (buildRules.isCalendarEnabled() && !isRealEstateHybrid) {
                calendar.setVisibility(View.VISIBLE);
            } else {
                calendar.setVisibility(View.GONE);
            }
        }

        View departments = menuDrawer.findViewById(R.id.lblDepartments);
        if (departments != null) {
            departments.setOnClickListener(this);
            if (buildRules.isDepartmentsEnabled()) {
                departments.setVisibility(View.VISIBLE);
            } else {
                departments.setVisibility(View.GONE);
            }
        }

        View consign = menuDrawer.findViewById(R.id.lblSell);
        if (consign != null) {
            consign.setOnClickListener(this);
            if (buildRules.isConsignmentEnabled()) {
                consign.setVisibility(View.VISIBLE);
            } else {
                consign.setVisibility(View.GONE);
            }
        }

        View buyingAndSelling = menuDrawer.findViewById(R.id.lblBuyingAndSelling);
        if (buyingAndSelling != null) {
            buyingAndSelling.setOnClickListener(this);

            if (buildRules.isBuyingAndSellingMenuOptionEnabled()) {
                buyingAndSelling.setVisibility(View.VISIBLE);
            } else {
                buyingAndSelling.setVisibility(View.GONE);
            }
        }

        // The help item and its divider are shown or hidden together.
        boolean helpVisible = buildRules.isMenuDrawerHelpEnabled();
        if (helpView != null) {
            if (helpVisible) {
                helpView.setVisibility(View.VISIBLE);
                if ((View.VISIBLE == helpView.getVisibility())) {
                    View helpDividerView = menuDrawer.findViewById(R.id.dividerHelp);
                    if (helpDividerView != null) {
                        helpDividerView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                helpView.setVisibility(View.GONE);
                View helpDividerView = menuDrawer.findViewById(R.id.dividerHelp);
                if (helpDividerView != null) {
                    helpDividerView.setVisibility(View.GONE);
                }
            }
        }

        ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        // The label is always made visible, even when `prepareBuildVersion` returns an empty
        // string.
        String buildVersion = prepareBuildVersion();
        TextView buildVersionView = menuDrawer.findViewById(R.id.lblBuildVersion);
        buildVersionView.setText(buildVersion);
        if(colorManager != null) {
            buildVersionView.setTextColor(colorManager.getMenuDrawerItemTintColor());
        }
        buildVersionView.setVisibility(View.VISIBLE);

        View priceGuideView = menuDrawer.findViewById(R.id.lblPriceGuide);
        // The price guide is shown, with a trailing navigate icon and 10 dp padding, only when a
        // custom price guide URL is set. Otherwise its visibility stays as the layout defines and
        // no listener is attached. A tap opens the "price-guide" web page, not the URL itself.
        if (priceGuideView != null && !TextUtils.isEmpty(DefaultBuildRules.getInstance().customPriceGuideUrl())) {
            TextView priceGuideLabel = (TextView) priceGuideView.findViewById(R.id.lblMenuItem);
            priceGuideLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_navigate, 0);
            priceGuideLabel.setCompoundDrawablePadding(Utils.convertDpToPx(10));
            priceGuideView.setVisibility(View.VISIBLE);
            priceGuideView.setOnClickListener(this);
        }
    }
}
