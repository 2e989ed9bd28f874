package com.fentazo.auctions;

import android.view.View;
import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.auth0.android.provider.WebAuthActivity;

import app.webview.RetailWebViewFragment;

/**
 * Web progress handler that switches on kind; owner is cast to the host type that kind stands for.
 */
public final class ProgressChromeClient extends WebChromeClient {
    public final int kind;
    public final Object owner;

    public ProgressChromeClient(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0: {
                super.onProgressChanged(webView, i);
                Activity activity = ((WebViewFragment) obj).getActivity();
                if (activity != null) {
                    // Scales the 0 to 100 WebView progress to the 0 to 10000 range of window
                    // progress, so 50 becomes 5000.
                    activity.setProgress(i * 1000);
                }
                return;
            }
            case 1: {
                super.onProgressChanged(webView, i);
                RetailWebViewFragment fragment = (RetailWebViewFragment) obj;
                // At 100 the bar is hidden; before that it shows the current percent.
                if (i == 100) {
                    fragment.mProgressBar.setVisibility(View.GONE);
                } else {
                    fragment.mProgressBar.setProgress(i);
                    fragment.mProgressBar.setVisibility(View.VISIBLE);
                }
                return;
            }
            default:
                super.onProgressChanged(webView, i);
                // Left out: WebAuthActivity.d is its private progressBar; no public member gives
                // it, so the bar's progress can't be set from here (README).
                return;
        }
    }
}
