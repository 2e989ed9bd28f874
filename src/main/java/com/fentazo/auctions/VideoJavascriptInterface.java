package com.fentazo.auctions;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.c_2;

/**
 * JavaScript bridge; calls arrive off the UI thread, so each is posted to the WebView's thread.
 */
public final class VideoJavascriptInterface {

    @JavascriptInterface
    public void pauseVideo(final WebView webView) {
        webView.post(new c_2(5, webView));
    }

    @JavascriptInterface
    public void setVideoId(String str, final WebView webView) {
        webView.post(new androidx.appcompat.app.t0_2(6, webView, str));
    }
}
