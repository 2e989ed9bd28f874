// Stands in for com.koushikdutta.async.http.server.j_2, AndroidAsync's minified server response type.
package com.koushikdutta.async.http.server;

/** The response of the embedded HTTP server. */
public interface j_2 extends AsyncHttpServerResponse {
}
