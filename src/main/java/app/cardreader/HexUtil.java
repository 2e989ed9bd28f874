/*
 * Turns bytes into upper-case hex text, two characters per byte.
 */
package app.cardreader;

/**
 * Hex text of reader bytes.
 */
public final class HexUtil {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    public static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask matters because bytes are signed: byte 0xA5 is -91, and -91 >> 4 gives -6,
            // whose low four bits are 10 ('A'); the low nibble -91 & 0x0f is 5, so the result is
            // "A5"; an empty array gives "".
            out[i * 2] = DIGITS[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}
