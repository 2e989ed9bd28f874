// Stands in for AndroidAsync's byte order helper (Memory.peekShort) under the name gzip.ByteOrderUtils.
package gzip;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Reads numbers from byte arrays. */
public final class ByteOrderUtils {
    private ByteOrderUtils() {
    }

    public static short peekShort(byte[] bytes, ByteOrder order) {
        return ByteBuffer.wrap(bytes, 0, 2).order(order).getShort();
    }
}
