// Stands in for Bouncy Castle's Arrays helpers (constant-time compare, reverse) under the name util.ByteArrays.
package util;

import org.bouncycastle.util.Arrays;

/** Byte array helpers. */
public final class ByteArrays {
    private ByteArrays() {
    }

    public static boolean constantTimeEquals(byte[] a, byte[] b) {
        return Arrays.constantTimeAreEqual(a, b);
    }

    public static byte[] reverse(byte[] data) {
        return Arrays.reverse(data);
    }
}
