/*
 * Glide target that fills a NetworkImageView with an auction image. It shows a fixed placeholder
 * while loading. When the bitmap is ready, a short image is set straight on the view. An image
 * taller than 500 dp, converted to pixels, is loaded again from the same URL, with the scaling
 * chosen by the build rule for auction-image cropping. Failure, clearing and the lifecycle hooks
 * do nothing, so the view keeps whatever it last showed.
 */
package com.fentazo.auctions;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.ImageLoaderWrapper;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class AuctionImageTarget extends CustomTarget {
    public final NetworkImageView imageView;
    /**
     * The URL is kept so that a tall image can be requested again.
     */
    public final String imageUrl;

    public AuctionImageTarget(NetworkImageView imageView, String imageUrl) {
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // This ignores the placeholder Glide passes in and always shows the app's own placeholder
        // resource.
        imageView.setImageResource(R.drawable.ic_placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {

    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The request must deliver a Bitmap; any other resource type throws ClassCastException
        // here.
        Bitmap bitmap = (Bitmap) resource;
        // For example, if the conversion gives 1000 px, a 1200 px tall bitmap is reloaded and an
        // 800 px one is shown as it is.
        if (bitmap.getHeight() > Utils.convertDpToPx(500)) {
            if (DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled()) {
                ImageLoaderWrapper.getImageLoader().getGlideInstance().load(imageUrl).fitCenter().centerInside().into(imageView);
            } else {
                ImageLoaderWrapper.getImageLoader().getGlideInstance().load(imageUrl).centerCrop().into(imageView);
            }
        } else {
            // Short images get their scale type from Utils, which is given the cropping flag and
            // CENTER_CROP.
            imageView.setScaleType(Utils.getThumbnailScaleType(DefaultBuildRules.getInstance().isCroppingForAuctionImageDisabled(), ImageView.ScaleType.CENTER_CROP));
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
