/*
 * One method: the id arrives together with the WebView that shows the page.
 */
package com.fentazo.auctions;

import android.webkit.WebView;

/**
 * Gives a loaded player page the id of the video it is to play.
 */
public interface VideoIdSetter {
    void setVideoId(String videoId, WebView webView);
}
