/*
 * Posts runnables to the end of the main thread's message queue through one Handler created when
 * the class loads. post never runs work inline, even when called on the main thread.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs posted work later on the main thread, after the work already queued there.
 */
public final class BackgroundTaskRunner {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private BackgroundTaskRunner() {
    }

    public static void post(Runnable runnable) {
        sHandler.post(runnable);
    }
}
