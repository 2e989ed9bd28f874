// Stands in for j3.b1_2, the minified display prompt result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's display prompt result. */
public enum b1_2 {
    CANCEL_BUTTON_PRESSED, CONFIRM_BUTTON_PRESSED, BUTTON_CONFIRMATION_TIMEOUT, DISPLAY_END, CANCELLED_BY_COMMAND
}
