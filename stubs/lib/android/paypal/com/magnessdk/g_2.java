// Stands in for lib.android.paypal.com.magnessdk.g_2, the minified datatransport Logging helper (tag, error, debug) as the merged dispatchers call it.
package lib.android.paypal.com.magnessdk;

import android.util.Log;

/** Logging with the datatransport tag prefix. */
public final class g_2 {

    private g_2() {
    }

    /** The log tag for a component: "TRuntime." + name, cut to the 23 characters Android allows. */
    public static String t(String name) {
        String tag = "TRuntime." + name;
        // Cuts the tag to 23 characters on every API level, unlike datatransport's Logging, which
        // cuts only below API 26.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /** Logs an error with its cause. */
    public static void r(String name, String message, Throwable error) {
        String tag = t(name);
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, message, error);
        }
    }

    /** Logs a formatted debug message with one argument. */
    public static void q(String name, Object argument, String format) {
        String tag = t(name);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }
}
