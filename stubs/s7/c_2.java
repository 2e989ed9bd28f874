// Stands in for s7.c_2, AndroidAsync's minified DataCallback (emitter as the minified t_2).
package s7;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.t_2;

/** Told when data arrives. */
public interface c_2 {
    void D(t_2 emitter, ByteBufferList bb);
}
