/*
 * Shows a page in a WebView with JavaScript and DOM storage on, and offers helpers that open links
 * in an external browser. createInstance turns a relative path into a full address on the app's
 * server and stores it, with a reload flag, in the arguments. onCreateView then either restores
 * the saved WebView state or loads that address. Back navigation, a tap on the empty view to
 * retry, and a one-time reload after login in a LiveSalesActivity all act on the same mWebView.
 * The static dialog helpers forward to private or instance methods and ignore the button id.
 */
package com.fentazo.auctions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.ShareUtils;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import extras.CreationExtrasHolder;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Base page-server addresses, one for each cluster and environment named in the constant.
     */
    public static final String CLUSTER4_UAT_PAGES_SERVER          = "http://uat4-app-pages.pages-vendor.example/";
    public static final String CLUSTER5_PROD_PAGES_SERVER         = "http://app-pages5.pages-vendor.example";
    public static final String CLUSTER5_UAT_PAGES_SERVER          = "http://uat5-app-pages.pages-vendor.example";
    public static final String CLUSTER6_UAT_PAGES_SERVER          = "http://uat6-app-pages.pages-vendor.example/";
    public static final String PROD_V2_PAGES_SERVER               = "http://app-pages-v2.pages-vendor.example/";
    public static final String CLUSTER4_PROD_PAGES_SERVER         = "http://app-pages4.pages-vendor.example/";
    public static final String CLUSTER4_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages4-v2-automation.pages-vendor.example";
    public static final String CLUSTER4_UAT_AUTOMATION_PAGES_SERVER  = "http://uat4-app-pages-v2-automation.pages-vendor.example";
    public static final String CLUSTER5_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages5-v2-automation.pages-vendor.example";
    public static final String CLUSTER5_UAT_AUTOMATION_PAGES_SERVER  = "http://uat5-app-pages-v2-automation.pages-vendor.example";
    public static final String CLUSTER6_PROD_PAGES_SERVER         = "http://app-pages6.pages-vendor.example/";
    public static final String CLUSTER6_PROD_AUTOMATION_PAGES_SERVER = "http://app-pages6-v2-automation.pages-vendor.example";
    public static final String CLUSTER6_UAT_AUTOMATION_PAGES_SERVER  = "http://uat6-app-pages-v2-automation.pages-vendor.example";
    public static final String PROD_PAGES_SERVER                  = "http://app-pages.pages-vendor.example/";
    public static final String PROD_AUTOMATION_PAGES_SERVER       = "http://app-pages-v2-automation.pages-vendor.example";
    public static final String UAT_V2_PAGES_SERVER                = "http://uat-app-pages-v2.pages-vendor.example/";
    public static final String UAT_PAGES_SERVER                   = "http://uat-app-pages.pages-vendor.example/";
    public static final String UAT_AUTOMATION_PAGES_SERVER        = "http://uat-app-pages-v2-automation.pages-vendor.example";
    public static final String TAG = WebViewFragment.class.getSimpleName();
    private static final String INTERNAL_SERVER_HOST = "pages-vendor.example";
    /**
     * Argument keys are prefixed with the class name so they are unlikely to clash with other keys
     * in the same bundle.
     */
    public static final String ARG_URL                   = TAG + ".url";
    public static final String ARG_SHOULD_RELOAD_WEBVIEW = TAG + ".shouldReloadWebView";
    /**
     * Read from the arguments in onCreateView; it gates the reload in onResume.
     */
    private boolean shouldReloadWebView;

    public boolean isPageLoadedSuccessfully;

    /**
     * Set only when the host activity implements WebViewPageListener, and cleared again in
     * onDetach.
     */
    WebViewPageListener mListener;
    WebView         mWebView;
    View            mProgressContainer;
    EmptyViewLayout mEmptyViewLayout;
    /**
     * Both clients receive this fragment at construction, before any view exists.
     */
    private WebChromeClient mWebChromeClient = new ProgressChromeClient(0, this);
    private WebViewClient   mWebViewClient   = new WebViewFragmentClient(this);

    /**
     * A null address fails here with NullPointerException instead of later inside the WebView.
     */
    public static WebViewFragment createInstance(String aUrl, boolean shouldReloadWebView) {
        if (aUrl == null) {
            throw new NullPointerException("A path or URL must be provided to initialize the fragment");
        }

        WebViewFragment fragment = new WebViewFragment();
        Bundle args = prepareBundleArguments(aUrl, shouldReloadWebView);
        fragment.setArguments(args);
        return fragment;
    }

    public static void dismissDialog(DialogInterface aDialog, int aId) {
        closeDialog(aDialog, aId);
    }

    /**
     * Static bridge to the private method, which opens the browser and then dismisses the dialog;
     * the id is not used.
     */
    public static void openExternalBrowserAndDismiss(WebViewFragment aFragment, String aUrl, DialogInterface aDialog, int aId) {
        aFragment.openBrowserAndClose(aUrl, aDialog, aId);
    }

    private static void closeDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    private void openBrowserAndClose(String path, DialogInterface dialog, int id) {
        openExternalBrowser(path);
        dialog.dismiss();
    }

    /**
     * Null or empty paths are ignored. The intent starts only when a BaseActivity host exists and
     * ShareUtils reports an app able to handle it, so a missing browser fails silently.
     */
    final void openExternalBrowser(String aPath) {
        if (TextUtils.isEmpty(aPath)) {
            return;
        }
        Uri uri = Uri.parse(aPath);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);

        BaseActivity currentActivity = getBaseActivity();
        if (currentActivity != null) {
            if (ShareUtils.isIntentAvailable(currentActivity, intent)) {
                startActivity(intent);
            }
        }
    }

    /**
     * The positive button gets a DialogClickHandler holding this fragment and the path; the
     * negative button gets a DialogButtonClickListener.
     */
    final void openExternalBrowserWithConfirmation(String path) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getBaseActivity());
        builder.setMessage(R.string.dialog_title_browser_confirmation)
               .setPositiveButton(R.string.registration_btn_continue, new DialogClickHandler(0, this, path))
               .setNegativeButton(R.string.btnCancel, new DialogButtonClickListener(1))
               .show();
    }

    @NonNull
    private static Bundle prepareBundleArguments(String aUrl, boolean shouldReloadWebView) {
        // Anything not starting with "http", a check that also matches https, is treated as a path
        // under samplehouse/ on Utils.getServerUrl(). For example, "terms" becomes the server URL
        // followed by samplehouse/terms.
        if (!aUrl.startsWith("http")) {
            // The cluster number is read but not used for the URL
            DefaultBuildRules.getInstance().getClusterNumber();

            aUrl = String.format("%s%s%s", Utils.getServerUrl(), "samplehouse/", aUrl);
        }
        Bundle args = new Bundle();
        args.putString(ARG_URL, aUrl);
        args.putBoolean(ARG_SHOULD_RELOAD_WEBVIEW, shouldReloadWebView);
        return args;
    }

    /**
     * Returns true when the WebView consumed back by moving to its previous page, so the caller
     * should not leave the screen.
     */
    public boolean handleBackButton() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        }

        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof WebViewPageListener) {
            mListener = (WebViewPageListener) activity;
        }
    }

    @Override
    public void onClick(View view) {
        // Retry: hides the empty view, reloads the WebView's original URL for the current entry
        // and shows the WebView again.
        if (view.getId() == R.id.emptyViewLayout) {
            EmptyViewLayout.Helper.hide(mEmptyViewLayout);

            mWebView.loadUrl(mWebView.getOriginalUrl());
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle aSavedInstanceState) {
        View ivPage = inflater.inflate(R.layout.fragment_webview, container, false);

        // Missing arguments leave the URL empty and reloading off.
        String aUrl = "";
        Bundle args = getArguments();
        if (args != null) {
            aUrl = args.getString(ARG_URL);
            shouldReloadWebView = args.getBoolean(ARG_SHOULD_RELOAD_WEBVIEW, false);
        }

        mWebView = (WebView) ivPage.findViewById(R.id.webView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(mWebChromeClient);
        mWebView.setWebViewClient(mWebViewClient);

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);

        // The restored state brings back the history and current page, so the argument URL is
        // loaded only on a fresh start.
        if (aSavedInstanceState != null) {
            mWebView.restoreState(aSavedInstanceState);
        } else {
            LogUtil.LOGD(TAG, "Loading url: " + aUrl);
            mWebView.loadUrl(aUrl);
        }

        mProgressContainer = ivPage.findViewById(R.id.containerProgress);

        // Initializing `mEmptyViewLayout`
        mEmptyViewLayout = (EmptyViewLayout) ivPage.findViewById(R.id.emptyViewLayout);
        // A tap on the empty view runs the retry in onClick.
        mEmptyViewLayout.setOnClickListener(this);
        return ivPage;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity parentActivity = (LiveSalesActivity) getActivity();

            // Reloads only when a login is pending, the arguments asked for a reload, and the page
            // finished loading at progress 100. Clearing loginPending makes this happen once.
            if (parentActivity.loginPending && shouldReloadWebView && mWebView.getProgress() == 100) {
                mWebView.reload();
                parentActivity.loginPending = false;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The state saved here is what onCreateView restores when the view is recreated.
        mWebView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public void updateArgumentsForUrl(String url) {
        // Replaces the arguments with reload off; they are read again only when the view is next
        // created.
        setArguments(prepareBundleArguments(url, false));
    }

    public boolean canGoBack() {
        // Same check as handleBackButton, without navigating.
        return mWebView != null && mWebView.canGoBack();
    }

    @Override
    public String getAnalyticsScreenName() {
        return WebViewFragment.class.getSimpleName();
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.DEFAULT;
    }
}
