// Stands in for com.koushikdutta.async.http.server.t_2, AndroidAsync's minified request callback (request, response).
package com.koushikdutta.async.http.server;

/** Answers one request of the embedded HTTP server. */
public interface t_2 {
    void a(h_2 request, j_2 response);
}
