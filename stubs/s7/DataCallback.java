// Stands in for AndroidAsync's DataCallback (emitter as the minified t_2) under the name s7.DataCallback.
package s7;

import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.t_2;

/** Told when data arrives. */
public interface DataCallback {
    void onDataAvailable(t_2 emitter, ByteBufferList bb);
}
