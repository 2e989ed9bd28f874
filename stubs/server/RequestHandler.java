// Stands in for AndroidAsync's server request callback (emitter, response) under the name server.RequestHandler.
package server;

import com.koushikdutta.async.http.server.i_2;
import com.koushikdutta.async.t_2;

/** Answers a request of the embedded server. */
public interface RequestHandler {
    void onRequest(t_2 emitter, i_2 response);
}
