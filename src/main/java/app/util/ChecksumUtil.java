/*
 * XORs the bytes of a frame into one checksum byte.
 */
package app.util;

/**
 * Checksum of card reader frames: the XOR of all bytes.
 */
public final class ChecksumUtil {
    private ChecksumUtil() {
    }

    /**
     * An empty array gives 0; the bytes 0x01 and 0x03 give 0x02.
     */
    public static byte compute(byte[] bytes) {
        byte sum = 0;
        for (byte b : bytes) {
            sum ^= b;
        }
        return sum;
    }
}
