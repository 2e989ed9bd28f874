/*
 * Holds one Glide RequestManager in a single eagerly created instance; init must run before
 * getRequestManager, which returns null until then, and each later init replaces the manager.
 */
package com.fentazo.auctions.ui.widget.scrollimageswitcher;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Supplies the scrolling image switcher's images through Glide; set up once by the application.
 */
public final class GlideImageProvider {

    private static final GlideImageProvider INSTANCE = new GlideImageProvider();

    private RequestManager mRequestManager;

    private GlideImageProvider() {
    }

    public static GlideImageProvider getInstance() {
        return INSTANCE;
    }

    /** Binds the provider to the application's Glide requests. */
    public void init(Context context) {
        // Requests made with the application context are tied to the app's lifetime rather than to
        // any one screen.
        mRequestManager = Glide.with(context.getApplicationContext());
    }

    public RequestManager getRequestManager() {
        return mRequestManager;
    }
}
