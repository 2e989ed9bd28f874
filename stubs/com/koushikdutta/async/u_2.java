// Stands in for com.koushikdutta.async.u_2, AndroidAsync's minified push parser that takes what it needs from each arriving buffer (g).
package com.koushikdutta.async;

/** Takes parsed data out of arriving buffers. */
public interface u_2 {
    void g(ByteBufferList bb);
}
