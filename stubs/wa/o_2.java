// Stands in for wa.o_2, a minified HTTP/2 header (R8-repackaged): name a and value b.
package wa;

import okio.ByteString;

/** A header name and value. */
public final class o_2 {
    public final ByteString a;
    public final ByteString b;

    public o_2(ByteString a, ByteString b) {
        this.a = a;
        this.b = b;
    }
}
