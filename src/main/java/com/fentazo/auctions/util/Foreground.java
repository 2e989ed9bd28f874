/*
 * Tracks whether any activity of the app is resumed and notifies listeners when the app moves
 * between foreground and background. It registers itself as lifecycle callbacks on the application
 * and updates its flags on resume and pause. A pause only posts a check on the main looper for
 * CHECK_DELAY milliseconds later. A resume in the meantime cancels that check, so going from one
 * screen to the next never counts as leaving the app.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells whether the app is in the foreground: it counts resumed activities and, after the last one
 * pauses, waits a moment before calling the app backgrounded (so moving between screens doesn't).
 */
public final class Foreground implements Application.ActivityLifecycleCallbacks {

    /** Delay after the last pause before the app counts as backgrounded. */
    public static final long CHECK_DELAY = 500;

    /** Told when the app comes to the foreground or goes to the background. */
    public interface Listener {
        void onBecameForeground();

        void onBecameBackground();
    }

    /** One notification of the listeners. */
    public interface Callback {
        void invoke(Listener listener);
    }

    private static Foreground sInstance;

    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while a notification loop runs,
     * without a ConcurrentModificationException.
     */
    private final List<Listener> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mForeground;
    /**
     * Both flags start as if nothing were resumed. If the tracker is created while an activity is
     * already resumed, it reports background until the next resume.
     */
    private boolean mPaused = true;
    private Runnable mCheck;

    /**
     * Synchronized so that only one tracker is created and registered. Later calls return it,
     * whichever application is passed.
     */
    public static synchronized Foreground init(Application application) {
        if (sInstance == null) {
            sInstance = new Foreground();
            application.registerActivityLifecycleCallbacks(sInstance);
        }
        return sInstance;
    }

    /** The tracker, registered on the application on first use. */
    public static Foreground get() {
        return init(BaseApplication.getAppInstance());
    }

    public boolean isForeground() {
        return mForeground;
    }

    public boolean isBackground() {
        return !mForeground;
    }

    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    /** Runs after the delay that followed the pause of the activity referenced. */
    public static void handleDelayedCheck(Foreground foreground, WeakReference<Activity> pausedActivity) {
        // Clears the pending check, then flips to background only if nothing resumed since the
        // pause. That is, mPaused is still true and the app was still marked foreground, so
        // listeners are notified at most once per departure.
        foreground.mCheck = null;
        if (foreground.mForeground && foreground.mPaused) {
            foreground.mForeground = false;
            foreground.notifyListeners(new ForegroundCallback(1));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mPaused = false;
        // Listeners are notified only on the change from background to foreground, not on every
        // resume.
        boolean wasBackground = !mForeground;
        mForeground = true;
        // Cancels a check posted by an earlier pause. For example, if screen A pauses at 0 ms and
        // screen B resumes at 200 ms, the 500 ms check never runs and no background change is
        // reported.
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
            mCheck = null;
        }
        if (wasBackground) {
            notifyListeners(new ForegroundCallback(0));
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused = true;
        // Replaces any check that is still pending, so only the most recent pause can end in a
        // background notification.
        if (mCheck != null) {
            mHandler.removeCallbacks(mCheck);
        }
        mCheck = new WeakRefTaskRunnable(0, this, new WeakReference<>(activity));
        mHandler.postDelayed(mCheck, CHECK_DELAY);
    }

    private void notifyListeners(Callback callback) {
        for (Listener listener : mListeners) {
            callback.invoke(listener);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
