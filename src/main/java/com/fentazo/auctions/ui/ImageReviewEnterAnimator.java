/*
 * Runs once before the image pager's first draw and animates the first image from a starting
 * rectangle, given as a screen position and size, to its full place in the pager. It reads the
 * pager's screen location and stores the offset and scale factors on ImageReviewActivity. It then
 * places the image so it covers the starting rectangle and animates it back to identity over 600
 * ms, while the activity's background drawable fades in over the same time.
 */
package com.fentazo.auctions.ui;

import android.animation.ObjectAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class ImageReviewEnterAnimator implements ViewTreeObserver.OnPreDrawListener {
    public final ImageReviewActivity activity;
    public final int startHeight;
    public final int startWidth;
    public final int startX;
    public final int startY;

    public ImageReviewEnterAnimator(ImageReviewActivity imageReviewActivity, int i, int i2, int i3, int i4) {
        this.activity = imageReviewActivity;
        this.startX = i;
        this.startY = i2;
        this.startWidth = i3;
        this.startHeight = i4;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ImageReviewActivity imageReviewActivity = this.activity;
        // The listener is removed first, so this setup runs only on the first pre-draw pass and is
        // not repeated each frame.
        imageReviewActivity.viewPager.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] iArr = new int[2];
        imageReviewActivity.viewPager.getLocationOnScreen(iArr);
        // These are offsets from the pager's top-left corner to the start point. For example, a
        // start x of 100 with the pager at screen x 20 gives 80. The activity keeps them in
        // preScaleWidth and preScaleHeight.
        imageReviewActivity.preScaleWidth = this.startX - iArr[0];
        imageReviewActivity.preScaleHeight = this.startY - iArr[1];
        // Scale ratios of the starting size to the pager size. For example, a start width of 200
        // in an 800-wide pager gives 0.25. The activity keeps them in startX and startY.
        imageReviewActivity.startX = ((float) this.startWidth) / ((float) imageReviewActivity.viewPager.getWidth());
        imageReviewActivity.startY = ((float) this.startHeight) / ((float) imageReviewActivity.viewPager.getHeight());
        ImageView imageView = (ImageView) imageReviewActivity.viewPager.getChildAt(0);
        // If the pager has no child yet, nothing is animated and the background alpha is left
        // unchanged.
        if (imageView != null) {
            // With the pivot at the top-left corner, the translation alone puts the scaled image's
            // corner on the start point.
            imageView.setPivotX(0.0f);
            imageView.setPivotY(0.0f);
            imageView.setScaleX(imageReviewActivity.startX);
            imageView.setScaleY(imageReviewActivity.startY);
            imageView.setTranslationX((float) imageReviewActivity.preScaleWidth);
            imageView.setTranslationY((float) imageReviewActivity.preScaleHeight);
            imageView.animate().setDuration(600).scaleX(1.0f).scaleY(1.0f).translationX(0.0f).translationY(0.0f).setInterpolator(new DecelerateInterpolator());
            ObjectAnimator ofInt = ObjectAnimator.ofInt(imageReviewActivity.backgroundDrawable, "alpha", 0, 255);
            ofInt.setDuration(600L);
            ofInt.start();
        }
        // Returning true lets the current frame draw with the starting transform already applied.
        return true;
    }
}
