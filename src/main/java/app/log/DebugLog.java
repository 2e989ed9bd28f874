/*
 * Writes to Log.d under one fixed tag, with no level check.
 */
package app.log;

import android.util.Log;

/**
 * Debug log of the card reader code.
 */
public final class DebugLog {
    private static final String TAG = "DebugLog";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
