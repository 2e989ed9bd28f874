/*
 * Keeps checkout navigation inside the fragment's web view and shows the fragment's progress bar
 * from each page's start until it finishes.
 */
package app.webview;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of the checkout page: links open inside the same web view, and the progress bar
 * shows while a page loads.
 */
public class MessagingServiceType extends WebViewClient {
    public final RetailWebViewFragment fragment;

    public MessagingServiceType(RetailWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells WebView the load was handled here, so no other app is asked to open
        // the link.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // GONE also frees the space the bar took in the layout.
        fragment.mProgressBar.setVisibility(View.GONE);
    }
}
