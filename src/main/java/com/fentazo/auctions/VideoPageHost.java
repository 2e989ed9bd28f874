/*
 * The static method can be called as VideoPageHost.onPageLoaded(webView) with no host instance,
 * and it only makes the page visible.
 */
package com.fentazo.auctions;

import android.view.View;
import android.webkit.WebView;

/**
 * Hosts web video player pages (the pager of a lot's videos, SlidePageTransformer); its pages' clients
 * reach it for full-screen playback.
 */
public interface VideoPageHost {

    /** A player page finished loading: it is shown. */
    static void onPageLoaded(WebView webView) {
        webView.setVisibility(View.VISIBLE);
    }
}
