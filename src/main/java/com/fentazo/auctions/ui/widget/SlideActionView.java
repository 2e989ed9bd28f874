/*
 * Stacks three layers in one FrameLayout: a vertical text pair as background, a round-ended thumb
 * anchored at the start, and a full-size foreground text on top that is hidden by default. Touch
 * handling moves the thumb by translationX between 0 and the track length and reports start,
 * abandon or confirm to the Listener. setEnabled ties the foreground's visibility to the control
 * state and resets the thumb. Both colour setters go through applyForegroundStyle, which reads the
 * theme colour and the active flag together, so either call refreshes the foreground.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * The slide-to-bid control of the live sale: the user drags the thumb to the far end to confirm a
 * bid. The background shows the price to bid; while the control is disabled a foreground text
 * (connecting, highest bidder, sold, ...) covers it.
 */
public class SlideActionView extends FrameLayout {

    /** Told when the user starts, abandons or completes a slide. */
    public interface Listener {
        void onSlideStarted();

        void onSlideStopped();

        void onSlideConfirmed();
    }

    /** Share of the track the thumb must pass for the slide to count. */
    private static final float CONFIRM_FRACTION = 0.85f;

    private final LinearLayout mBackgroundContainer;
    private final TextView mBackgroundText;
    private final TextView mBackgroundSubText;
    private final TextView mForegroundText;
    private final View mThumb;
    private final GradientDrawable mThumbShape;

    private Listener mListener;
    /**
     * True only between an ACTION_DOWN on the thumb and the following up or cancel, or until
     * dismissSlide or setEnabled(false) clears it.
     */
    private boolean mSliding;
    /**
     * Distance from the thumb's left edge to the finger at touch down. Keeping it stops the thumb
     * from jumping so that its edge sits under the finger.
     */
    private float mTouchOffset;
    /**
     * Stored so that a later setColorTheme repaints the foreground in the same active or grey
     * style.
     */
    private boolean mActiveForeground;
    private int mThemeColor;

    public SlideActionView(Context context) {
        this(context, null);
    }

    public SlideActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mThemeColor = Color.DKGRAY;

        mBackgroundContainer = new LinearLayout(context);
        mBackgroundContainer.setOrientation(LinearLayout.VERTICAL);
        mBackgroundContainer.setGravity(Gravity.CENTER);
        mBackgroundText = new TextView(context);
        mBackgroundText.setGravity(Gravity.CENTER);
        mBackgroundSubText = new TextView(context);
        mBackgroundSubText.setGravity(Gravity.CENTER);
        mBackgroundSubText.setVisibility(GONE);
        mBackgroundContainer.addView(mBackgroundText);
        mBackgroundContainer.addView(mBackgroundSubText);
        addView(mBackgroundContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The thumb is 56 dp wide and its corner radius is half that width. For example, at
        // density 3 it is 168 px wide with an 84 px radius.
        int thumbSize = (int) (56 * density);
        mThumb = new View(context);
        mThumbShape = new GradientDrawable();
        mThumbShape.setCornerRadius(thumbSize / 2f);
        mThumbShape.setColor(mThemeColor);
        mThumb.setBackground(mThumbShape);
        addView(mThumb, new LayoutParams(thumbSize, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        // Added last so that, when visible, it draws above both the thumb and the background.
        mForegroundText = new TextView(context);
        mForegroundText.setGravity(Gravity.CENTER);
        mForegroundText.setBackgroundColor(Color.LTGRAY);
        mForegroundText.setVisibility(GONE);
        addView(mForegroundText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /** Colours the thumb and the active foreground with the given colour resource. */
    public void setColorTheme(int colorResId) {
        mThemeColor = ContextCompat.getColor(getContext(), colorResId);
        mThumbShape.setColor(mThemeColor);
        applyForegroundStyle();
    }

    public void setBackgroundText(String text) {
        setBackgroundText(text, null, false);
    }

    /**
     * The price line and an optional second line under it (half increment, premium, ...); for
     * percentage bidding the second line is shown first, as the amount the percentage stands for.
     */
    public void setBackgroundText(String text, String subText, boolean percentageBidding) {
        mBackgroundText.setText(text);
        mBackgroundSubText.setText(subText);
        mBackgroundSubText.setVisibility(TextUtils.isEmpty(subText) ? GONE : VISIBLE);
        // The sub text moves to the top only when it is not already there, and back to the bottom
        // only when it is at the top. Repeated calls with the same flag therefore leave the order
        // unchanged.
        if (percentageBidding && mBackgroundContainer.getChildAt(0) != mBackgroundSubText) {
            mBackgroundContainer.removeView(mBackgroundSubText);
            mBackgroundContainer.addView(mBackgroundSubText, 0);
        } else if (!percentageBidding && mBackgroundContainer.getChildAt(0) == mBackgroundSubText) {
            mBackgroundContainer.removeView(mBackgroundSubText);
            mBackgroundContainer.addView(mBackgroundSubText);
        }
    }

    public void setForegroundText(String text) {
        mForegroundText.setText(text);
    }

    /** An active foreground takes the theme colour (the user leads or won); else it is grey. */
    public void setActiveForeground(boolean active) {
        mActiveForeground = active;
        applyForegroundStyle();
    }

    private void applyForegroundStyle() {
        mForegroundText.setBackgroundColor(mActiveForeground ? mThemeColor : Color.LTGRAY);
        mForegroundText.setTextColor(mActiveForeground ? Color.WHITE : Color.DKGRAY);
    }

    /** Puts the thumb back at the start of the track. */
    public void dismissSlide() {
        mSliding = false;
        // Cancelling first stops a running animation, so the new one starts from wherever the
        // thumb currently is.
        mThumb.animate().cancel();
        mThumb.animate().translationX(0f).setDuration(200).start();
    }

    /** A disabled control shows its foreground text and takes no slide. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The foreground shows only while disabled and only when it has text. A disabled control
        // with an empty foreground keeps the background price visible.
        mForegroundText.setVisibility(enabled || TextUtils.isEmpty(mForegroundText.getText()) ? GONE : VISIBLE);
        mThumb.setVisibility(enabled ? VISIBLE : INVISIBLE);
        if (!enabled) {
            mSliding = false;
            // Resets at once, without animation or any listener call, so a thumb disabled
            // mid-slide does not stay out on the track.
            mThumb.setTranslationX(0f);
        }
    }

    private float maxTravel() {
        // Track length in pixels. It is 0 before layout or when the thumb is at least as wide as
        // the view.
        return Math.max(0, getWidth() - mThumb.getWidth());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float thumbLeft = mThumb.getX();
                // A down outside the thumb is refused, so the rest of that gesture is not
                // delivered to this view and no slide starts.
                if (event.getX() < thumbLeft || event.getX() > thumbLeft + mThumb.getWidth()) {
                    return false;
                }
                mSliding = true;
                mTouchOffset = event.getX() - thumbLeft;
                // Stops parents such as a scroll view or pager from taking over the drag once it
                // has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onSlideStarted();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mSliding) {
                    // For example, a down at x=30 with the thumb at 0 gives an offset of 30. A
                    // later move to x=230 places the thumb at 200, clamped to the range from 0 to
                    // maxTravel.
                    float x = Math.max(0, Math.min(maxTravel(), event.getX() - mTouchOffset));
                    mThumb.setTranslationX(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mSliding) {
                    return false;
                }
                mSliding = false;
                // Only a real finger lift can confirm; a cancel always falls back. With maxTravel
                // 400 the thumb needs a translation of at least 340. A zero-length track never
                // confirms.
                boolean confirmed = event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxTravel() > 0 && mThumb.getTranslationX() >= maxTravel() * CONFIRM_FRACTION;
                if (confirmed) {
                    // Snaps to the end and stays there until dismissSlide or setEnabled(false)
                    // brings the thumb back.
                    mThumb.setTranslationX(maxTravel());
                    if (mListener != null) {
                        mListener.onSlideConfirmed();
                    }
                } else {
                    dismissSlide();
                    if (mListener != null) {
                        mListener.onSlideStopped();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
