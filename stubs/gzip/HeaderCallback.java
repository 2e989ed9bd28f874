// Stands in for AndroidAsync's gzip header step callback (kind, owner) under the name gzip.HeaderCallback.
package gzip;

import com.koushikdutta.async.y;

/** Receives the bytes of one gzip header step. */
public class HeaderCallback implements y {
    public final int kind;
    public final Object owner;
    public Object value;

    public HeaderCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void z0(Object value) {
        this.value = value;
    }
}
