// Stands in for com.koushikdutta.async.t_2, AndroidAsync's minified data emitter (d() closes it).
package com.koushikdutta.async;

/** Emits data until it is closed. */
public interface t_2 {
    void d();
}
