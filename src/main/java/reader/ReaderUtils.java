/*
 * Static, stateless helpers; the CRC table is filled once, when the class loads.
 */
package reader;

/**
 * Byte helpers of the card reader: hex text, command frames, swipe frames and the CRC table.
 */
public final class ReaderUtils {
    /** CRC-16/CCITT table (polynomial 0x1021) for reader frames. */
    public static final int[] lookupTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each entry moves its byte to the high byte and runs it through eight shift-and-XOR
            // steps. For 1, the bit reaches 0x8000 after seven shifts, and the eighth step gives
            // 0x1021.
            int crc = i << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            lookupTable[i] = crc & 0xffff;
        }
    }

    private ReaderUtils() {
    }

    public static String toHexString(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masked so that negative bytes print as two digits: {0x0A, -1} gives 0AFF.
            out.append(String.format("%02X", b & 0xff));
        }
        return out.toString();
    }

    /** A command frame: command, sub-command, big-endian data length, data. */
    public static byte[] buildCommand(byte command, byte subCommand, byte[] data) {
        byte[] frame = new byte[data.length + 4];
        frame[0] = command;
        frame[1] = subCommand;
        // Example: 300 data bytes give a 304-byte frame with length bytes 0x01 and 0x2C.
        frame[2] = (byte) ((data.length >> 8) & 0xff);
        frame[3] = (byte) (data.length & 0xff);
        System.arraycopy(data, 0, frame, 4, data.length);
        return frame;
    }

    /** Reads a swipe frame (marker, little-endian 16-bit length, data) into out.data. */
    public static void parseSwipeData(byte[] framed, SwipeData out) {
        int length = (framed[1] & 0xff) | ((framed[2] & 0xff) << 8);
        // The frame must hold its three header bytes. A stated length beyond the bytes present is
        // cut to what remains, so a length of 5 in a 6-byte frame copies 3 bytes.
        int available = Math.min(length, framed.length - 3);
        byte[] data = new byte[available];
        System.arraycopy(framed, 3, data, 0, available);
        out.data = data;
    }
}
