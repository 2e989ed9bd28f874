/*
 * Handles page events and link routing for a WebViewFragment by writing directly to that
 * fragment's fields. A finished page sets isPageLoadedSuccessfully, copies a non-blank page title
 * to the activity, hides the progress view and notifies the listener. A load error hides the web
 * view and progress view and shows the connectivity error view instead. Links go through checks in
 * order: the vendor domain, the reset-password host, then terms or privacy hosts, all loaded
 * inline. Any other link is opened in an external browser once a page has finished loading; before
 * that it also loads inline.
 */
package com.fentazo.auctions;

import android.view.View;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class WebViewFragmentClient extends WebViewClient {
    public final WebViewFragment host;

    public WebViewFragmentClient(WebViewFragment webViewFragment) {
        this.host = webViewFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        WebViewFragment webViewFragment = this.host;
        // Nothing in this class sets it back to false, so once one page finishes, later off-site
        // links are sent out of the app.
        webViewFragment.isPageLoadedSuccessfully = true;
        // Skipped when the fragment is detached or the title is null or whitespace, so the
        // existing activity title stays.
        if(webViewFragment.getActivity() != null && webViewFragment.mWebView.getTitle() != null && !webViewFragment.mWebView.getTitle().trim().isEmpty()) {
            webViewFragment.getActivity().setTitle(webViewFragment.mWebView.getTitle());
        }
        webViewFragment.mProgressContainer.setVisibility(View.GONE);
        if (webViewFragment.mListener != null) {
            webViewFragment.mListener.onWebViewPageFinished(str);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        if (this.host.mListener != null) {
            this.host.mListener.onWebViewPageStarted(str);
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        Log.e(WebViewFragment.TAG, "Error : " + errorCode + " : " + description);
        WebViewFragment webViewFragment = this.host;
        webViewFragment.mWebView.setVisibility(View.GONE);
        webViewFragment.mProgressContainer.setVisibility(View.GONE);
        // Every error code gets the same connectivity error view.
        EmptyViewLayout.Helper.displayConnectivityError(webViewFragment.mEmptyViewLayout);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // Uri.getHost can return null, for example for a mailto link, so every later host use is
        // guarded.
        String linkHost = Uri.parse(url).getHost();
        WebViewFragment webViewFragment = this.host;
        // Hosts containing this domain load inline, with the progress indicator shown again.
        if(linkHost != null && linkHost.contains("vendorplatform.example")) {
            webViewFragment.mProgressContainer.setVisibility(View.VISIBLE);
            return false;
        }

        String resetPasswordUrl = DefaultBuildRules.getInstance().getResetPasswordUrl();
        if(!TextUtils.isEmpty(resetPasswordUrl)) {
            String resetHost = Uri.parse(resetPasswordUrl).getHost();
            // The test is resetHost.contains(linkHost). A link host "example.com" matches a reset
            // host "accounts.example.com", but not the other way round.
            if(!TextUtils.isEmpty(resetHost) && !TextUtils.isEmpty(linkHost) && resetHost.contains(linkHost)) {
                return false;
            }
        }

        String termsUrl = DefaultBuildRules.getInstance().customTermsAndConditionsUrl();
        String privacyUrl = DefaultBuildRules.getInstance().customPrivacyPolicy();
        // Unlike the two checks above, terms and privacy links match only on exact host equality.
        if((!TextUtils.isEmpty(termsUrl) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(termsUrl).getHost()))
                || (!TextUtils.isEmpty(privacyUrl) && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(privacyUrl).getHost()))) {
            return false;
        }

        // Returning true cancels the WebView load, because the URL is handed to a browser, with or
        // without a confirmation step as the build rules decide.
        if(webViewFragment.isPageLoadedSuccessfully) {
            if(DefaultBuildRules.getInstance().isOpenExternalBrowserWithConfirmation()) {
                webViewFragment.openExternalBrowserWithConfirmation(url);
            } else {
                webViewFragment.openExternalBrowser(url);
            }
            return true;
        }
        // No page has finished yet, so the link loads inside the web view.
        return false;
    }
}
