// Stands in for j3.t0_2, the minified battery status enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's battery status. */
public enum t0_2 {
    CRITICALLY_LOW, LOW
}
