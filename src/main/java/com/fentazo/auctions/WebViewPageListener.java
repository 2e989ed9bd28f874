package com.fentazo.auctions;

/**
 * Interface definition for notifying Activities/Fragments host WebView when page is started and finished.
 */
public interface WebViewPageListener {
    /**
     * Called with the URL of the page that started loading.
     */
    void onWebViewPageStarted(String url);
    void onWebViewPageFinished(String url);
}
