// Stands in for j7.a_2, a minified card reader SDK byte helper (R8-repackaged; SDK not served, no reader can be had).
package j7;

/** Hex text, command framing and swipe parsing. */
public final class a_2 {
    /** Set for the one device model that needs a slower link. */
    public static boolean f;

    private a_2() {
    }

    /** The bytes as upper-case hex text. */
    public static String b(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(String.format("%02X", value & 0xff));
        }
        return builder.toString();
    }

    /** A command frame: command byte, sub-command byte, then the payload. */
    public static byte[] r(byte command, byte subCommand, byte[] payload) {
        byte[] frame = new byte[payload.length + 2];
        frame[0] = command;
        frame[1] = subCommand;
        System.arraycopy(payload, 0, frame, 2, payload.length);
        return frame;
    }

    /** Copies raw swipe bytes into the holder that gets parsed. */
    public static void x(byte[] raw, c_2 into) {
        into.b = raw.clone();
    }
}
