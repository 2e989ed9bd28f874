// Stands in for com.bbpos.bbdevice.d0_2, the minified BBPOS SDK enum PinEntryResult of a session (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's PinEntryResult of a session. */
public enum d0_2 {
    ENTERED, TIMEOUT, CANCEL, WRONG_LENGTH, BYPASS
}
