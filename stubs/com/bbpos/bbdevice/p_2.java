// Stands in for com.bbpos.bbdevice.p_2, the minified BBPOS SDK enum BatteryStatus (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's battery state. */
public enum p_2 {
    CRITICALLY_LOW, LOW
}
