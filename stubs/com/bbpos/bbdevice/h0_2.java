// Stands in for com.bbpos.bbdevice.h0_2, the minified BBPOS SDK enum SessionError (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's SessionError. */
public enum h0_2 {
    FIRMWARE_NOT_SUPPORTED, INVALID_SESSION, INVALID_VENDOR_TOKEN, SESSION_NOT_INITIALIZED
}
