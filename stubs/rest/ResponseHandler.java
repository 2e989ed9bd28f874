// Stands in for Ably's HttpCore.ResponseHandler under the name rest.ResponseHandler.
package rest;

import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;

/** Turns a response (or its error) into a result. */
public interface ResponseHandler {
    Object handleResponse(HttpResponse response, ErrorInfo errorInfo) throws AblyException;
}
