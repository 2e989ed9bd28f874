// Stands in for j3.n0_2, the minified display line of the BBPOS card reader SDK's internal reader layer (SDK not served; no reader can be had).
package j3;

/** A line of text the reader layer asks to show. */
public final class n0_2 {
    public final String text;

    public n0_2(String text) {
        this.text = text;
    }
}
