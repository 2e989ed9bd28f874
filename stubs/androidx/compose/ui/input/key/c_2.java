// Stands in for androidx.compose.ui.input.key.c_2, a minified logger (level c, S = verbose log) that DispatchingHandler logs requests through.
package androidx.compose.ui.input.key;

import android.util.Log;

/** A logger with a level; S writes at verbose level. */
public final class c_2 {
    public static volatile int c = Log.INFO;

    private c_2() {
    }

    public static void S(String message) {
        Log.v("HttpCore", message);
    }
}
