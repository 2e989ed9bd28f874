/*
 * Runs a one-time enter animation when the review dialog's image is about to draw. It measures the
 * target view on screen and sets transforms on the dialog's image view. These make the image start
 * at the thumbnail rectangle recorded in the fragment's leftPos, topPos, width and height. It then
 * animates back to full size and position over 600 ms. Meanwhile the dialog background fades from
 * transparent to opaque over the same time.
 */
package com.fentazo.auctions;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class ImageEnterAnimationListener implements ViewTreeObserver.OnPreDrawListener {
    public final ConsignmentImageReviewDialogFragment state;
    public final View target;

    public ImageEnterAnimationListener(ConsignmentImageReviewDialogFragment photoPreviewDialogFragment, ImageView imageView) {
        this.state = photoPreviewDialogFragment;
        this.target = imageView;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.target;
        // Removed first so the animation starts once, not on every later frame; returning true
        // lets this frame draw.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] screenLocation = new int[2];
        view.getLocationOnScreen(screenLocation);
        ConsignmentImageReviewDialogFragment state = this.state;
        int deltaX = state.leftPos - screenLocation[0];
        int deltaY = state.topPos - screenLocation[1];
        // The cast forces float division. For a 200×150 thumbnail and a 1000×750 view, both scales
        // are 0.2, not the 0 that integer division would give.
        float startScaleX = (float) state.width / view.getWidth();
        float startScaleY = (float) state.height / view.getHeight();
        View content = state.imageView;
        // A top-left pivot makes the scaled image's corner sit exactly on the translated thumbnail
        // corner.
        content.setPivotX(0.0F);
        content.setPivotY(0.0F);
        content.setScaleX(startScaleX);
        content.setScaleY(startScaleY);
        content.setTranslationX(deltaX);
        content.setTranslationY(deltaY);
        content.animate().setDuration(600L).scaleX(1.0F).scaleY(1.0F).translationX(0.0F).translationY(0.0F)
                .setInterpolator(new DecelerateInterpolator());
        ObjectAnimator backgroundFade = ObjectAnimator.ofInt(state.backgroundDrawable, "alpha", new int[]{0, 255});
        backgroundFade.setDuration(600L);
        backgroundFade.start();
        return true;
    }
}
