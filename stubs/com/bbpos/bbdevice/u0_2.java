// Stands in for com.bbpos.bbdevice.u0_2, the minified BBPOS SDK enum ConnectionMode (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's ConnectionMode. */
public enum u0_2 {
    E
}
