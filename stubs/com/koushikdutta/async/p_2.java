// Stands in for com.koushikdutta.async.p_2, AndroidAsync's minified socket (end callback c, data callback m, end callback j, close).
package com.koushikdutta.async;

/** A socket of the async library. */
public interface p_2 {
    void c(Object closedCallback);

    void m(Object dataCallback);

    void j(Object endCallback);

    void close();
}
