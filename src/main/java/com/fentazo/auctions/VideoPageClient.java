/*
 * Provides a WebViewClient that reacts each time a page finishes loading. It hands the stored
 * video id and WebView to videoIdSetter, then calls VideoPageHost.onPageLoaded with that WebView.
 */
package com.fentazo.auctions;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class VideoPageClient extends WebViewClient {
    public final VideoPageHost videoHost;
    public final VideoIdSetter videoIdSetter;
    public final String videoId;
    public final WebView webView;

    public VideoPageClient(VideoPageHost videoPageHost, VideoIdSetter videoIdSetter, String videoId, WebView webView) {
        this.videoHost = videoPageHost;
        this.videoIdSetter = videoIdSetter;
        this.videoId = videoId;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        // Uses the WebView given to the constructor, not the one passed to this callback.
        this.videoIdSetter.setVideoId(this.videoId, this.webView);
        this.videoHost.getClass();
        VideoPageHost.onPageLoaded(this.webView);
    }
}
