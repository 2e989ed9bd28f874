// Stands in for com.koushikdutta.async.http.server.h_2, AndroidAsync's minified server request type.
package com.koushikdutta.async.http.server;

/** A request received by the embedded HTTP server. */
public interface h_2 extends AsyncHttpServerRequest {
}
