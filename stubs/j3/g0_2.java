// Stands in for j3.g0_2, the minified PIN entry result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's PIN entry result. */
public enum g0_2 {
    BYPASS, CANCEL, ENTERED, INCORRECT_PIN, INPUT_INVALID, TIMEOUT, WRONG_PIN_LENGTH
}
