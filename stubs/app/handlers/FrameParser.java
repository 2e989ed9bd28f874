// Stands in for AndroidAsync's package-private HybiParser (web socket frame parser) under the name app.handlers.FrameParser.
package app.handlers;

import java.io.IOException;

import callback.CompletedCallback;

/** Parses web socket frames; bytes the parser waits for are handed to process. */
public abstract class FrameParser {

    /** The socket the frames come from. */
    public static class Socket {
        public CompletedCallback closedCallback;
    }

    public int pendingLength;
    public final Socket socket = new Socket();

    /** Handles the bytes read for the current step; a malformed frame throws. */
    protected abstract void onBytes(byte[] bytes) throws IOException;

    /** Asks for the bytes of the next step. */
    public abstract void parseNext();

    public static void process(FrameParser parser, byte[] bytes) throws IOException {
        parser.onBytes(bytes);
    }
}
