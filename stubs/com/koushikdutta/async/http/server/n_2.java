// Stands in for com.koushikdutta.async.http.server.n_2, AndroidAsync's minified holder of a response body stream (field b).
package com.koushikdutta.async.http.server;

import java.io.Closeable;

/** The body stream sent with a response. */
public class n_2 {
    public final Closeable b;

    public n_2(Closeable b) {
        this.b = b;
    }
}
