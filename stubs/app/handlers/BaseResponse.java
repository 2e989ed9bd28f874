// Stands in for AndroidAsync's HTTP response base (fail) under the name app.handlers.BaseResponse.
package app.handlers;

/** A response that can fail. */
public abstract class BaseResponse {
    public abstract void fail(Exception error);
}
