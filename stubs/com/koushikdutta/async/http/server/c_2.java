// Stands in for com.koushikdutta.async.http.server.c_2, AndroidAsync's minified response implementation (status code field t, k() ends the response).
package com.koushikdutta.async.http.server;

/** A server response whose status is set in t and that k() sends and ends. */
public abstract class c_2 implements j_2 {
    public int t = 200;

    public void k() {
        code(t);
        end();
    }
}
