/*
 * Builds its own views in code: a stretched background image and two centred labels, one for a
 * standing line and one for a message that hides itself. Every message goes through show, which
 * cancels the pending dismissal, sets the colour and text, and posts a new dismissal unless its
 * time is zero. A fair warning with countdown keeps its message up without a dismissal and starts
 * an ActivityCountDownTimer on this view. That timer is kept so cancelTimer can stop it, and every
 * four-argument warning cancels a running countdown first.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import dorrotor.ActivityCountDownTimer;

/**
 * The live sale's message bubble: a standing line (asking price, opening bid, ...) and, over it,
 * short-lived messages (bids, warnings, errors) that clear themselves after a while. A fair
 * warning can count down its seconds.
 */
public class AuctionMessagePopupView extends FrameLayout {

    /** ActivityCountDownTimer kind of the fair-warning countdown (its default branch). */
    private static final int KIND_FAIR_WARNING = 6;
    /**
     * How long a message stays when no other time is given.
     */
    private static final long DEFAULT_MESSAGE_MILLIS = 3000L;

    public TextView mStaticLabel;
    public TextView mMessageLabel;
    public ImageView mBackground;
    public boolean isCountDownTimerRunning;
    /**
     * Set only by a countdown warning and cleared by cancelTimer.
     */
    public CountDownTimer countDownTimerForFairWarning;
    /**
     * The bid amount given with the last countdown warning.
     */
    public String currentBidAmount;

    /**
     * A single runnable instance, so removeCallbacks can find and cancel the dismissal posted for
     * an earlier message.
     */
    private final Runnable mDismissRunnable = this::dismiss;
    private boolean mConnected = true;

    public AuctionMessagePopupView(Context context) {
        this(context, null);
    }

    public AuctionMessagePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground = new ImageView(context);
        mBackground.setId(R.id.imgBackground);
        mBackground.setImageResource(R.drawable.bg_auction_message_popup);
        mBackground.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(mBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout labels = new LinearLayout(context);
        labels.setOrientation(LinearLayout.VERTICAL);
        labels.setGravity(Gravity.CENTER);
        mStaticLabel = new TextView(context);
        mStaticLabel.setGravity(Gravity.CENTER);
        mMessageLabel = new TextView(context);
        mMessageLabel.setGravity(Gravity.CENTER);
        mMessageLabel.setVisibility(GONE);
        labels.addView(mStaticLabel);
        labels.addView(mMessageLabel);
        addView(labels, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The standing line. */
    public void setText(String text) {
        mStaticLabel.setText(text);
    }

    /** Clears the short-lived message when it names the given paddle. */
    public void clearText(String paddle) {
        CharSequence message = mMessageLabel.getText();
        // An empty paddle never matches. A non-empty one matches anywhere in the text; for
        // example, paddle "12" also matches a message naming paddle 123.
        if (!TextUtils.isEmpty(paddle) && message != null && message.toString().contains(paddle)) {
            dismiss();
        }
    }

    /** Disconnected, the bubble greys out. */
    public void setConnected(boolean connected) {
        mConnected = connected;
        // Only the background dims; the labels keep full opacity.
        mBackground.setAlpha(connected ? 1f : 0.4f);
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void showMessage(String message) {
        show(message, Color.BLACK, DEFAULT_MESSAGE_MILLIS);
    }

    /**
     * Shows a message for the given number of seconds; 0 keeps it until the next message.
     */
    public void showMessage(String message, int seconds) {
        // For example, 5 seconds keeps the message for 5000 ms, while 0 or a negative value posts
        // no dismissal.
        show(message, Color.BLACK, seconds * 1000L);
    }

    public void showWarning(String message) {
        show(message, Color.rgb(0xB0, 0x60, 0x00), DEFAULT_MESSAGE_MILLIS);
    }

    /**
     * A warning shown for delayMillis. With countdown set, the standing line counts the seconds
     * down with the bid amount (a fair warning), until the timer dismisses the popup.
     */
    public void showWarning(String message, long delayMillis, String bidAmount, boolean countdown) {
        cancelTimer();
        if (countdown) {
            currentBidAmount = bidAmount;
            show(message, Color.rgb(0xB0, 0x60, 0x00), 0L);
            countDownTimerForFairWarning = new ActivityCountDownTimer(this, delayMillis, 1000L,
                    KIND_FAIR_WARNING).start();
        } else {
            // A zero or negative delay falls back to the default 3000 ms rather than keeping the
            // warning up.
            show(message, Color.rgb(0xB0, 0x60, 0x00), delayMillis > 0 ? delayMillis : DEFAULT_MESSAGE_MILLIS);
        }
    }

    public void showError(String message) {
        show(message, Color.RED, DEFAULT_MESSAGE_MILLIS);
    }

    public void showNeutral(String message) {
        show(message, Color.DKGRAY, DEFAULT_MESSAGE_MILLIS);
    }

    /** Stops a running fair-warning countdown. */
    public void cancelTimer() {
        if (countDownTimerForFairWarning != null) {
            countDownTimerForFairWarning.cancel();
            countDownTimerForFairWarning = null;
        }
        isCountDownTimerRunning = false;
    }

    /** Hides the short-lived message. */
    public void dismiss() {
        // Also cancels any pending dismissal. The standing line and the countdown are left
        // untouched.
        removeCallbacks(mDismissRunnable);
        mMessageLabel.setText(null);
        mMessageLabel.setVisibility(GONE);
    }

    private void show(String message, int color, long millis) {
        removeCallbacks(mDismissRunnable);
        mMessageLabel.setTextColor(color);
        mMessageLabel.setText(message);
        // An empty message hides the label, but the popup itself is still made visible.
        mMessageLabel.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
        if (millis > 0) {
            postDelayed(mDismissRunnable, millis);
        }
    }
}
