/*
 * Routes all logging through Tagged loggers. The static methods forward to one shared instance,
 * and each Tagged formats its message before handing it to Android's Log. A single static flag,
 * off until enableDebug, gates debug and log output for every tag at once. info and error always
 * write.
 */
package logging;

import android.util.Log;

/**
 * The app's logger: static calls log under the app's tag, {@link #tag(String)} gives a logger
 * under another tag. Debug lines are written only after {@link #enableDebug()}.
 */
public final class AppLog {

    private static final String DEFAULT_TAG = "AppLog";

    /**
     * A one-way switch; volatile, so a call on one thread enables debug output on every thread.
     */
    private static volatile boolean sDebugEnabled;

    /** The logger behind the static calls. */
    public static final Tagged delegate = new Tagged(DEFAULT_TAG);

    private AppLog() {
    }

    public static void enableDebug() {
        sDebugEnabled = true;
    }

    public static Tagged tag(String tag) {
        return new Tagged(tag);
    }

    public static void log(String message) {
        // The message is passed as a format with no arguments, so it is logged unchanged and a
        // stray % cannot break it.
        delegate.log(message);
    }

    public static void debug(String format, Object... args) {
        delegate.debug(format, args);
    }

    /** Logs a format with its arguments, or the values given when the first is not a format. */
    public static void info(Object... values) {
        delegate.info(values);
    }

    public static void error(Throwable t, String format, Object... args) {
        delegate.error(t, format, args);
    }

    private static String format(String format, Object[] args) {
        if (format == null) {
            return "";
        }
        // Formatting runs only when there are arguments; a null format gives an empty line.
        return args == null || args.length == 0 ? format : String.format(format, args);
    }

    /** A logger writing under one tag. */
    public static final class Tagged {

        private final String mTag;

        Tagged(String tag) {
            mTag = tag;
        }

        public void log(String format, Object... args) {
            // log is debug under another name, so it too stays silent until debug is enabled.
            debug(format, args);
        }

        public void debug(String format, Object... args) {
            if (sDebugEnabled) {
                Log.d(mTag, format(format, args));
            }
        }

        public void info(Object... values) {
            String message;
            // For example, info("Lot %s", 42) logs "Lot 42", while info(3, "x") joins the values
            // as "3 x"; an empty call logs an empty line.
            if (values.length > 0 && values[0] instanceof String) {
                Object[] args = new Object[values.length - 1];
                System.arraycopy(values, 1, args, 0, args.length);
                message = format((String) values[0], args);
            } else {
                StringBuilder sb = new StringBuilder();
                for (Object value : values) {
                    if (sb.length() > 0) {
                        sb.append(' ');
                    }
                    sb.append(value);
                }
                message = sb.toString();
            }
            Log.i(mTag, message);
        }

        public void error(Throwable t, String format, Object... args) {
            Log.e(mTag, format(format, args), t);
        }
    }
}
