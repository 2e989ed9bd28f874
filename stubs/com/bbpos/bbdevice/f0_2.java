// Stands in for com.bbpos.bbdevice.f0_2, the minified BBPOS SDK enum PinEntrySource (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's PinEntrySource. */
public enum f0_2 {
    KEYPAD, PHONE
}
