/*
 * Shows a web page or a named static page inside a WebViewFragment, or hands document links to
 * another app. onCreate reads the intent extras and maps a page key to a URL: a custom build URL,
 * a string resource, or the server URL plus a path (in automated mode a format filled with the
 * brand name). It then sets the title and tracks the view. For the listed keys it appends an
 * Android suffix, and for non-English devices it adds a language parameter.
 * checkMimeTypeAndNavigate then loads the URL in the fragment or opens a chooser. After each page
 * finishes, the menu drawer's enabled state is worked out again from isTopLevel,
 * isForcedBackButton and the WebView's back history.
 */
package com.fentazo.auctions.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.KeyBuilder;

import com.fentazo.auctions.WebViewFragment;
import com.fentazo.auctions.WebViewPageListener;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.MenuDrawerActivity;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Locale;
import java.util.Objects;

public class WebViewActivity extends MenuDrawerActivity implements WebViewPageListener {

    public static final String TAG = "WebViewActivity";
    private static final String MIME_PDF = "application/pdf";
    private static final String MIME_PNG = "image/png";
    private static final String MIME_JPEG = "image/jpeg";
    private static final String MIME_PPT = "application/vnd.ms-powerpoint";
    private static final String MIME_EXCEL = "application/vnd.ms-excel";
    private static final String MIME_TEXT = "text/plain";
    private static final String MIME_MSWORD = "application/msword";
    private MenuItem mHomeMenuItem;
    /**
     * Extra keys are built from TAG and a suffix through KeyBuilder.makeKey.
     */
    public static final String ARG_TOP_LEVEL = KeyBuilder.makeKey(TAG, ".topLevel");
    public static final String ARG_MENU_DRAWER_ENABLED = KeyBuilder.makeKey(TAG, ".menuDrawerEnabled");
    public static final String ARG_MENU_DRAWER_OPTION = KeyBuilder.makeKey(TAG, ".menuDrawerOption");
    public static final String ARG_PAGE = KeyBuilder.makeKey(TAG, ".pageOrUrl");
    /**
     * Page keys accepted in ARG_PAGE; other values are treated as URLs when they start with "http"
     * or "www".
     */
    public static final String PAGE_ABOUT_US = "about-us";
    public static final String PAGE_DEPARTMENTS = "departments";
    public static final String PAGE_TERMS_AND_CONDITIONS = "terms-and-conditions-root";
    public static final String PAGE_PRIVACY_POLICY = "privacy_policy";
    public static final String PAGE_BUYING_AND_SELLING = "buying-and-selling";
    public static final String PAGE_HOW_BIDDING_WORKS = "how-bidding-works";
    public static final String PAGE_PRICE_GUIDE = "price-guide";
    /**
     * Appended to the departments key, giving the relative uri "departments.html".
     */
    public static final String PAGE_DEPARTMENTS_SUFFIX = ".html";
    //TOP LEVEL: whether this screen was opened as a top-level page.
    private boolean isTopLevel = true;
    /**
     * Set when the caller passes ARG_MENU_DRAWER_ENABLED as false; it keeps the drawer off and
     * makes the home button act as back.
     */
    private boolean isForcedBackButton = false;

    /**
     * Plain strings, unlike the makeKey keys above, so callers must use these exact values.
     */
    public static final String ARG_PAGE_LOT_EDITORIAL = ".lotEditorial";
    public static final String ARG_PAGE_LOT_EDITORIAL_TITLE = ".lotEditorialTitle";
    public static final String ARG_PAGE_NOTIFICATION_TITLE = ".notificationTitle";

    @Override
    public int getContentView() {
        return R.layout.activity_webview;
    }

    /**
     * An explicit drawer option extra wins; otherwise the page key is mapped, and privacy policy,
     * URLs and unknown keys fall back to ABOUT_US.
     */
    @Override
    public MenuDrawerOption getSelectedMenuDrawerOption() {
        MenuDrawerOption menuDrawerOption = MenuDrawerOption.ABOUT_US; //default

        if (getIntent().hasExtra(ARG_MENU_DRAWER_OPTION)) {
            // The extra is an ordinal into MenuDrawerOption.values(), so a value outside the
            // enum's range throws ArrayIndexOutOfBoundsException.
            menuDrawerOption = MenuDrawerOption.values()[getIntent().getIntExtra(ARG_MENU_DRAWER_OPTION, 0)];
        } else {
            String pageOrUrl = getIntent().getStringExtra(ARG_PAGE);
            if (PAGE_ABOUT_US.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.ABOUT_US;
            } else if (PAGE_DEPARTMENTS.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.DEPARTMENTS;
            } else if (PAGE_TERMS_AND_CONDITIONS.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.TERMS;
            } else if (PAGE_HOW_BIDDING_WORKS.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.HELP;
            } else if (PAGE_BUYING_AND_SELLING.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.BUYINGANDSELLING;
            } else if (PAGE_PRICE_GUIDE.equals(pageOrUrl)) {
                menuDrawerOption = MenuDrawerOption.PRICE_GUIDE;
            }

        }

        return menuDrawerOption;
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        WebViewFragment wvf = (WebViewFragment) fm.findFragmentById(R.id.fragment);
        // The fragment handles back first, for example to step back in its own history, and
        // returns true when it did so. With no fragment in the container, the press does nothing.
        if (wvf != null && !wvf.handleBackButton()) {
            super.onBackPressed();
        }
    }

    @SuppressLint("SwitchIntDef")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Window features must be requested before any content view is set, so this call comes
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_PROGRESS);

        super.onCreate(savedInstanceState);

        // Default title, replaced below by the page-specific title where there is one.
        setTitle(R.string.app_name);

        boolean isAutomatedStaticPages = AuthController.getInstance().isAutomatedStaticPages();
        String appName = AuthController.getInstance().getBrandName();
        String uri = null;
        String serverUrl = Utils.getServerUrl();
        final Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // Both extras default to true, so a caller that sets neither gets a top-level page
            // with the drawer available.
            isTopLevel = bundle.getBoolean(ARG_TOP_LEVEL, true);
            isForcedBackButton = !bundle.getBoolean(ARG_MENU_DRAWER_ENABLED, true);

            final String pageOrUrl = bundle.getString(ARG_PAGE);
            // Absolute URLs are used unchanged; a non-empty notification title is set after the
            // lot editorial title, so it wins when both are given.
            if (pageOrUrl != null && pageOrUrl.startsWith("http")) {
                uri = pageOrUrl;
                if (bundle.getBoolean(ARG_PAGE_LOT_EDITORIAL, false)) {
                    final String title = bundle.getString(ARG_PAGE_LOT_EDITORIAL_TITLE);
                    // requireNonNull throws NullPointerException if the lot editorial flag is set
                    // without a title.
                    setTitle(Objects.requireNonNull(title));
                }
                if (!TextUtils.isEmpty(bundle.getString(ARG_PAGE_NOTIFICATION_TITLE, ""))) {
                    final String title = bundle.getString(ARG_PAGE_NOTIFICATION_TITLE);
                    setTitle(Objects.requireNonNull(title));
                }
            } else if (PAGE_ABOUT_US.equals(pageOrUrl)) {

                // A non-empty custom About Us URL from the build rules takes priority over the
                // server page.
                if(!TextUtils.isEmpty(DefaultBuildRules.getInstance().getCustomAboutUsUrl())){

                    uri = DefaultBuildRules.getInstance().getCustomAboutUsUrl();

                } else {

                    // The server URL plus a path string; in automated mode the path is a format
                    // string filled with the brand name.
                    StringBuilder sb = KeyBuilder.newBuilder(serverUrl);

                    if (isAutomatedStaticPages) {
                        sb.append(String.format(getString(R.string.app_about_us_automation), appName));
                    } else {
                        sb.append(getString(R.string.app_about_us));
                    }

                    uri = sb.toString();
                }


                setTitle(R.string.menudrawer_about);
                AnalyticsUtils.getInstance().trackView("AboutUsScreen");

            } else if (PAGE_DEPARTMENTS.equals(pageOrUrl)) {
                uri = pageOrUrl + PAGE_DEPARTMENTS_SUFFIX;
                setTitle(R.string.menudrawer_departments);

                AnalyticsUtils.getInstance().trackView("DepartmentsScreen");

            } else if (PAGE_TERMS_AND_CONDITIONS.equals(pageOrUrl)) {

                // Only null is checked here, so any non-null custom terms URL, empty or not, is
                // used.
                if(DefaultBuildRules.getInstance().customTermsAndConditionsUrl() != null){

                    uri = DefaultBuildRules.getInstance().customTermsAndConditionsUrl();

                } else {

                    StringBuilder sb = KeyBuilder.newBuilder(serverUrl);

                    if (isAutomatedStaticPages) {
                        sb.append(String.format(getString(R.string.app_terms_automation), appName));
                    } else {
                        sb.append(getString(R.string.app_terms));
                    }

                    uri = sb.toString();
                }

                setTitle(R.string.terms_and_conditions);

            } else if (PAGE_PRIVACY_POLICY.equals(pageOrUrl)) {
                AnalyticsUtils.getInstance().trackView("TermsScreen");

                if (!TextUtils.isEmpty(getString(R.string.privacy_policy_url))) {
                    uri = getString(R.string.privacy_policy_url);
                } else {
                    StringBuilder sb = KeyBuilder.newBuilder(serverUrl);

                    if (isAutomatedStaticPages) {
                        sb.append(String.format(getString(R.string.app_privacy_policy), appName));
                    } else {
                        sb.append(getString(R.string.app_privacy));
                    }

                    uri = sb.toString();
                }

                // The order gives three levels of priority: a non-empty custom privacy policy
                // replaces the resource URL or server URL chosen above.
                final String customPrivacy = DefaultBuildRules.getInstance().customPrivacyPolicy();
                //if a custom privacy policy is set, use it instead
                if(!TextUtils.isEmpty(customPrivacy))
                {
                    uri = customPrivacy;
                }

                setTitle(R.string.privacy_policy);

            } else if (PAGE_HOW_BIDDING_WORKS.equals(pageOrUrl)) {

                StringBuilder sb = KeyBuilder.newBuilder(serverUrl);

                if (isAutomatedStaticPages) {
                    sb.append(String.format(getString(R.string.app_how_bidding_works_automation), appName));
                } else {
                    sb.append(getString(R.string.app_how_bidding_works));
                }

                uri = sb.toString();
                setTitle(R.string.how_bidding_works);
                AnalyticsUtils.getInstance().trackView("HowBiddingWorksScreen");

            } else if (PAGE_PRICE_GUIDE.equals(pageOrUrl)) {
                // Taken straight from the build rules; if it is null, the check before navigation
                // skips loading.
                uri = DefaultBuildRules.getInstance().customPriceGuideUrl();
                setTitle(getString(R.string.title_price_guide));

            } else if (pageOrUrl != null && pageOrUrl.startsWith("www")) {
                uri = "https://".concat(pageOrUrl);
            } else if (PAGE_BUYING_AND_SELLING.equals(pageOrUrl)) {
                StringBuilder sb = KeyBuilder.newBuilder(serverUrl);

                if (isAutomatedStaticPages) {
                    sb.append(String.format(getString(R.string.app_buying_and_selling_automation), appName));
                } else {
                    sb.append(getString(R.string.app_buying_and_selling));

                }

                uri = sb.toString();
                setTitle(R.string.menudrawer_buying_and_selling_item);

            } else if (pageOrUrl != null && pageOrUrl.startsWith("www")) {
                uri = "https://".concat(pageOrUrl);
            }

            // Only these five keys get the Android suffix; for departments it follows ".html", and
            // buying-and-selling and price guide are left as built.
            if (PAGE_ABOUT_US.equals(pageOrUrl) || PAGE_DEPARTMENTS.equals(pageOrUrl) || PAGE_TERMS_AND_CONDITIONS.equals(pageOrUrl) || PAGE_PRIVACY_POLICY.equals(pageOrUrl) || PAGE_HOW_BIDDING_WORKS.equals(pageOrUrl)) {
                uri = KeyBuilder.newBuilder(uri).append(getString(R.string.app_url_android_suffix)).toString();

            }

            // Applies only on non-English devices and not to lot editorials. The locale's
            // underscore becomes a hyphen, so fr_FR is sent as fr-FR.
            if (uri != null && !Locale.getDefault().getLanguage().trim().equalsIgnoreCase(Locale.ENGLISH.toString()) && !bundle.getBoolean(ARG_PAGE_LOT_EDITORIAL, false)) {
                uri = KeyBuilder.newBuilderWith(uri, "&lang=").append(Locale.getDefault().toString().replace('_', '-')).toString();
            }
        }

        // A null uri (no extras, an unknown key, or no price guide URL) leaves the screen without
        // a fragment.
        if (uri != null) {
            this.checkMimeTypeAndNavigate(uri);

        }

        // Applied after navigation so a caller's request for no drawer holds from the start;
        // onWebViewPageFinished applies the same rule again later.
        if (isForcedBackButton) {
            setMenuDrawerEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        mHomeMenuItem = (MenuItem) findViewById(android.R.id.home);


        // Nothing is inflated here; returning true lets the toolbar show with its colours applied.
        colorizeToolbar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // When the drawer indicator is on, the superclass handles the tap for the drawer;
                // otherwise the home button acts as back.
                if (isActionBarDrawerIndicatorEnabled()) {
                    super.onOptionsItemSelected(item);
                } else {
                    onBackPressed();
                }
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onWebViewPageStarted(String url) {
    }

    @Override
    public void onWebViewPageFinished(String url) {
        // The drawer is enabled again only for a top-level page, not forced to back, whose WebView
        // has no history to go back to.
        setActionBarDrawerIndicatorEnabled(false);

        FragmentManager fm = getSupportFragmentManager();
        WebViewFragment wvf = (WebViewFragment) fm.findFragmentById(R.id.fragment);
        if (isTopLevel && !isForcedBackButton && wvf != null && !wvf.canGoBack() && getSelectedMenuDrawerOption() != null) {
            setMenuDrawerEnabled(true);
        } else {
            setMenuDrawerEnabled(false);
        }
    }

    private void checkMimeTypeAndNavigate(String uri) {
        String MIME_TYPE = Utils.getMimeType(uri);

        // A null MIME type from Utils.getMimeType is treated as a web page and loaded in the
        // fragment; any other type goes to an external viewer.
        if (MIME_TYPE == null) {

            FragmentManager fm = getSupportFragmentManager();
            Fragment fragment = fm.findFragmentById(R.id.fragment);

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            // The first load adds a new fragment. Later loads update the existing fragment's
            // arguments and detach and reattach it so its view is rebuilt for the new URL.
            if (fragment == null) {
                fragment = WebViewFragment.createInstance(uri, false);
                transaction.add(R.id.fragment, fragment);
            } else {
                // Assumes the fragment in R.id.fragment is a WebViewFragment; any other type
                // throws ClassCastException.
                final WebViewFragment wFragment = (WebViewFragment) fragment;
                wFragment.updateArgumentsForUrl(uri);
                transaction.detach(fragment);
                transaction.attach(fragment);
            }
            transaction.commit();
        } else {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

            switch (MIME_TYPE) {
                case MIME_PDF:
                    intent.setDataAndType(Uri.parse(uri), MIME_PDF);
                    break;
                case MIME_PNG:
                case MIME_JPEG:
                    //NOTE: MIME_JPEG which is currently being used as default for images covers png.
                    intent.setDataAndType(Uri.parse(uri), MIME_JPEG);
                    break;
                case MIME_PPT:
                    intent.setDataAndType(Uri.parse(uri), MIME_PPT);
                    break;
                case MIME_EXCEL:
                    intent.setDataAndType(Uri.parse(uri), MIME_EXCEL);
                    break;
                case MIME_TEXT:
                    intent.setDataAndType(Uri.parse(uri), MIME_TEXT);
                    break;
                case MIME_MSWORD:
                    // Falls through into default, which only breaks, so the Word type set here is
                    // kept.
                    intent.setDataAndType(Uri.parse(uri), MIME_MSWORD);
                default: {
                    break;
                }
            }

            try {
                startActivity(Intent.createChooser(intent, getString(R.string.title_choose_the_app)));
            } catch (android.content.ActivityNotFoundException ex) {
                Toast.makeText(WebViewActivity.this, getString(R.string.error_no_app_found), Toast.LENGTH_SHORT).show();
            }

            // Runs whether or not an app was found, so this screen does not stay open for a
            // document link.
            finish();
        }
    }
}
