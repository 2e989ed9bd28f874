// Stands in for com.koushikdutta.async.f_2, AndroidAsync's minified buffered data sink (ended flag z, end error X, pending buffer Y, end callback c2, writable callback w).
package com.koushikdutta.async;

import callback.CompletedCallback;

/** A sink that reports its end once its buffer is written. */
public class f_2 {
    public boolean z;
    public Exception X;
    public final ByteBufferList Y = new ByteBufferList();
    public CompletedCallback c2;
    public s7.e_2 w;
}
