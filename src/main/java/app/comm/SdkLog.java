/*
 * Gates logging on the volatile level, which can be changed at runtime and is shared across
 * threads. The default of INFO suppresses both d() and trace().
 */
package app.comm;

import android.util.Log;

/**
 * Log of the card reader comm code; level is the lowest android.util.Log priority written.
 */
public final class SdkLog {
    public static volatile int level = Log.INFO;

    private SdkLog() {
    }

    public static void d(String tag, String message) {
        if (level <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    /** Writes the caller's place at VERBOSE level. */
    public static void trace() {
        if (level <= Log.VERBOSE) {
            // Index 3 is the frame this code treats as trace's caller; on a shorter stack nothing
            // is written.
            StackTraceElement[] stack = Thread.currentThread().getStackTrace();
            if (stack.length > 3) {
                Log.v("SdkLog", stack[3].toString());
            }
        }
    }
}
