/*
 * A one-shot global layout listener that waits for a real width before scaling.
 */
package com.fentazo.auctions;

import android.graphics.drawable.Drawable;
import android.view.ViewTreeObserver;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Waits for the auction image to be laid out, then scales the loaded picture to its width once.
 */
public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final AuctionSummaryInfoFragment fragment;
    public final NetworkImageView imageView;
    public final Drawable drawable;

    public ImageLayoutListener(AuctionSummaryInfoFragment fragment, NetworkImageView imageView, Drawable drawable)
    {
        this.fragment = fragment;
        this.imageView = imageView;
        this.drawable = drawable;
    }

    @Override
    public void onGlobalLayout()
    {
        // Layout passes that report width 0 are skipped because the scaling needs a real width;
        // the listener stays registered until one arrives.
        if (imageView.getWidth() > 0)
        {
            // The listener is removed before scaling so that later layout passes, including any
            // the scaling triggers, do not scale the image again.
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            fragment.scaleImageToFit(imageView, drawable);
        }
    }
}
