// Stands in for Ably's HttpCore (its executor) under the name rest.HttpCore.
package rest;

import java.util.concurrent.Executor;

/** Runs the realtime client's HTTP requests on its executor. */
public class HttpCore {
    public final Executor executor;

    public HttpCore(Executor executor) {
        this.executor = executor;
    }
}
