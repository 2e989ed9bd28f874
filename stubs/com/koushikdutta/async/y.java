// Stands in for com.koushikdutta.async.y, AndroidAsync's minified parser callback that receives each parsed value (z0).
package com.koushikdutta.async;

/** Receives a parsed value. */
public interface y {
    void z0(Object value);
}
