/*
 * Immutable pairing of a one-byte command code with its data, which ReaderController writes code
 * first.
 */
package app.cardreader;

/**
 * A command for the card reader: its code and its data bytes.
 */
public final class ReaderCommand {
    public final byte[] data;
    public final byte code;

    public ReaderCommand(byte[] data, byte code) {
        this.data = data;
        this.code = code;
    }
}
