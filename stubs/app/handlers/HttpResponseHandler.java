// Stands in for AndroidAsync's HTTP response reader (headers, completed, report) under the name app.handlers.HttpResponseHandler.
package app.handlers;

/** Reads one HTTP response and reports how it ended. */
public abstract class HttpResponseHandler {
    public Object headers;
    public boolean completed;

    public abstract void report(Exception error);
}
