/*
 * Glide request listener bound to one NetworkImageView. A failure is passed to the view at once,
 * while a success is deferred with post. Both return false so that Glide still delivers the result
 * to the target as usual.
 */
package com.fentazo.auctions.ui.widget;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Tells a NetworkImageView how its Glide request ended; the image itself is still set by Glide.
 */
public final class TimedServiceConnection implements RequestListener<Drawable> {

    private final NetworkImageView mImageView;

    public TimedServiceConnection(NetworkImageView imageView) {
        mImageView = imageView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                boolean isFirstResource) {
        mImageView.onRequestError();
        // Returning false leaves Glide to handle the failure on the target as it normally would.
        return false;
    }

    /** Reported once Glide has put the image in the view, so the listener sees the new drawable. */
    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        mImageView.post(mImageView::onRequestSuccess);
        // Returning false lets Glide set the drawable on the target, and the posted call runs
        // later on the view's queue.
        return false;
    }
}
