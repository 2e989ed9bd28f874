// Stands in for j3.u0_2, the minified check-card mode enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's check-card mode. */
public enum u0_2 {
    INSERT, SWIPE, SWIPE_OR_INSERT, TAP, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP
}
