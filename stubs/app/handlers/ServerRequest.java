// Stands in for AndroidAsync's AsyncHttpRequest (cancel state, timeout and its timer) under the name app.handlers.ServerRequest.
package app.handlers;

import java.util.Timer;

/** A request with an optional timeout. */
public class ServerRequest {
    public Integer timeout;
    public final Timer timer = new Timer(true);
    private volatile boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }
}
