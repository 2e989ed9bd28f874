// Stands in for com.koushikdutta.async.w_2, AndroidAsync's minified data callback (D = onDataAvailable).
package com.koushikdutta.async;

/** Told when data arrives from an emitter. */
public interface w_2 {
    void D(t_2 emitter, ByteBufferList bb);
}
