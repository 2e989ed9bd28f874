// Stands in for j3.m1_2, the minified PIN entry result of a session enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's PIN entry result of a session. */
public enum m1_2 {
    ENTERED, TIMEOUT, CANCEL, WRONG_LENGTH, BYPASS
}
