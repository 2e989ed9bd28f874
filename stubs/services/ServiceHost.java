// Stand-in for Play Core's internal service-binding host (minified, not served): the binder it holds, its handler thread and its logger.
package services;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.util.Log;

/**
 * Holds a bound service's binder; connection changes are handled on its own handler thread.
 */
public class ServiceHost {
    public final Logger logger;
    private final Handler handler;
    public volatile IBinder binder;

    public ServiceHost(String tag) {
        logger = new Logger(tag);
        HandlerThread thread = new HandlerThread(tag);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    /** Debug log of the host. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void d(String format, Object... args) {
            Log.d(tag, String.format(format, args));
        }
    }
}
