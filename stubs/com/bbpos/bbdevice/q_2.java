// Stands in for com.bbpos.bbdevice.q_2, the minified BBPOS SDK enum CheckCardMode (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The way the reader waits for a card. */
public enum q_2 {
    INSERT, SWIPE, SWIPE_OR_INSERT, TAP, SWIPE_OR_TAP, INSERT_OR_TAP, SWIPE_OR_INSERT_OR_TAP
}
