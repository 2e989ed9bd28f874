// Stands in for com.koushikdutta.async.http.server.i_2, AndroidAsync's minified server response handed to a request handler.
package com.koushikdutta.async.http.server;

/** The response to a request of the embedded server. */
public interface i_2 {
}
