// Stands in for j3.f0_2, the minified account selection result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's account selection result. */
public enum f0_2 {
    SUCCESS, CANCEL, TIMEOUT, INVALID_SELECTION
}
