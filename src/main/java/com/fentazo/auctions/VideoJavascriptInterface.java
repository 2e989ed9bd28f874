/*
 * Lets page script pause the player or cue a video by id; each call is posted to the WebView,
 * which runs the player script on the UI thread.
 */
package com.fentazo.auctions;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public final class VideoJavascriptInterface implements VideoIdSetter {

    @JavascriptInterface
    public void pauseVideo(final WebView webView) {
        webView.post(() -> webView.evaluateJavascript("player.pauseVideo();", null));
    }

    @JavascriptInterface
    public void setVideoId(String str, final WebView webView) {
        webView.post(() -> webView.evaluateJavascript("player.cueVideoById('" + str + "');", null));
    }
}
