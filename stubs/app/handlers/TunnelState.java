// Stands in for AndroidAsync's proxy tunnel state (options with logger, host, port, callback, next step) under the name app.handlers.TunnelState.
package app.handlers;

import com.koushikdutta.async.p_2;

/** State of a connect through a proxy tunnel. */
public class TunnelState {

    /** Writes log lines. */
    public interface Logger {
        void write(String line);
    }

    /** Connect options: the logger. */
    public static class Options {
        public final Logger logger;

        public Options(Logger logger) {
            this.logger = logger;
        }
    }

    /** Told when the connect ends. */
    public interface Callback {
        void onConnectCompleted(Exception error, p_2 socket);
    }

    /** The step that goes on once the tunnel is open. */
    public interface Next {
        void proceed(p_2 socket, Options options, String host, int port, Callback callback);
    }

    public final Options options;
    public final String host;
    public final int port;
    public final Callback callback;
    public final Next next;

    public TunnelState(Options options, String host, int port, Callback callback, Next next) {
        this.options = options;
        this.host = host;
        this.port = port;
        this.callback = callback;
        this.next = next;
    }
}
