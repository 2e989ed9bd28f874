/*
 * Thin wrappers over android.util.Log that run the message through String.format only when
 * arguments are given.
 */
package com.fentazo.auctions.util;

import android.util.Log;

/**
 * Static logging under a caller's tag; messages are formats with their arguments.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void LOGD(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    public static void LOGD(String tag, Throwable throwable, String format, Object... args) {
        Log.d(tag, format(format, args), throwable);
    }

    public static void LOGW(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void LOGI(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void LOGE(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

    public static void LOGE(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    /**
     * Without arguments the text is logged as is, so a lone percent sign does not throw, and a
     * null format logs an empty string. Example: LOGD(tag, "50%") and LOGD(tag, "%d%%", 50) both
     * log 50%.
     */
    private static String format(String format, Object[] args) {
        if (format == null) {
            return "";
        }
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
