// Stands in for PhotoView's PhotoViewAttacher (com.github.chrisbanes.photoview, not on the class path): pinch-to-zoom on an ImageView.
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/** Lets the user pinch to zoom the image of an ImageView (1x to 3x), fitted to the view at 1x. */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView mImageView;
    private final ScaleGestureDetector mScaleDetector;
    private final Matrix mBaseMatrix = new Matrix();
    private float mScale = 1f;
    private float mFocusX;
    private float mFocusY;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                        mFocusX = detector.getFocusX();
                        mFocusY = detector.getFocusY();
                        apply();
                        return true;
                    }
                });
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        update();
    }

    /** Fits the current drawable to the view again and resets the zoom. */
    public void update() {
        Drawable drawable = mImageView.getDrawable();
        mScale = 1f;
        mBaseMatrix.reset();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            mBaseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, mImageView.getWidth(), mImageView.getHeight()),
                    Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Detaches from the view; the view goes back to fitting its image. */
    public void cleanup() {
        mImageView.setOnTouchListener(null);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return mScaleDetector.onTouchEvent(event);
    }

    private void apply() {
        Matrix matrix = new Matrix(mBaseMatrix);
        matrix.postScale(mScale, mScale, mFocusX, mFocusY);
        mImageView.setImageMatrix(matrix);
    }
}
