// Stands in for com.koushikdutta.async.t_2, AndroidAsync's minified data emitter (d() closes it, m sets the data callback, j the end callback, a pauses it).
package com.koushikdutta.async;

/** Emits data until it is closed. */
public interface t_2 {
    void d();

    void m(Object dataCallback);

    void j(Object endCallback);

    void a();
}
