// Stands in for AndroidAsync's HybiParser (web socket frame parser: mask, stage, parse()) under the name http.FrameParser.
package http;

/** Parses web socket frames step by step. */
public abstract class FrameParser {
    public byte[] mask;
    public int stage;

    /** Goes on parsing from the current stage. */
    public abstract void parse();
}
