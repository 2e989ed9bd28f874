// Stands in for j3.h0_2, the minified PIN entry source enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's PIN entry source. */
public enum h0_2 {
    KEYPAD, PHONE
}
