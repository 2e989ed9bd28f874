/*
 * Hides a progress bar once a NetworkImageView image request ends, whether it succeeded or failed.
 * The start callback leaves the bar unchanged, so whoever creates the listener must make it
 * visible.
 */
package com.fentazo.auctions;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.fentazo.auctions.ui.widget.NetworkImageView;

public final class ImageProgressListener implements NetworkImageView.Listener {

    public final ProgressBar progressBar;

    public ImageProgressListener(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onImageRequestStarted(NetworkImageView view) { }

    @Override
    public void onImageRequestSuccess(NetworkImageView view, Drawable drawable) {
        // GONE frees the bar's space, so the image takes the full area.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onImageRequestError(NetworkImageView view) {
        progressBar.setVisibility(View.GONE);
    }
}
