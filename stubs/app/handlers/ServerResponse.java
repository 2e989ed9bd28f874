// Stands in for AndroidAsync's AsyncHttpResponseImpl (request, tracer, listeners) under the name app.handlers.ServerResponse.
package app.handlers;

import java.util.concurrent.CopyOnWriteArrayList;

/** A response to a request, with its trace log and listeners. */
public abstract class ServerResponse extends BaseResponse {

    /** Writes trace lines. */
    public interface Tracer {
        void print(String line);
    }

    /** The response's listeners. */
    public static class Listeners {
        public final CopyOnWriteArrayList<ResponseListener> items = new CopyOnWriteArrayList<>();
    }

    public final ServerRequest request;
    public final Tracer tracer;
    public final Listeners listeners = new Listeners();

    protected ServerResponse(ServerRequest request, Tracer tracer) {
        this.request = request;
        this.tracer = tracer;
    }
}
