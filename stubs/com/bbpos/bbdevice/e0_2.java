// Stands in for com.bbpos.bbdevice.e0_2, the minified BBPOS SDK enum PinEntryResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's PinEntryResult. */
public enum e0_2 {
    BYPASS, CANCEL, ENTERED, INCORRECT_PIN, TIMEOUT, WRONG_PIN_LENGTH
}
