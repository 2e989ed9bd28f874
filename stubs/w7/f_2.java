// Stands in for w7.f_2, a minified checksummed stream reader (R8-repackaged): running CRC t, reading flag r, error c, next step f; g reads a short in a byte order.
package w7;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.CRC32;

/** Reads a stream while keeping a running CRC of it. */
public class f_2 {
    public final CRC32 t = new CRC32();
    public boolean r;
    public IOException error;
    public Object next;

    /** The first two bytes as a short in the given order. */
    public static short g(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes).order(order).getShort();
    }

    /** Ends the stream with an error. */
    public void c(IOException exception) {
        error = exception;
        r = false;
    }

    /** Goes on with the given step. */
    public void f(Object step) {
        next = step;
    }
}
