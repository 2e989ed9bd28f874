// Stands in for com.bbpos.bbdevice.r_2, the minified BBPOS SDK enum CheckCardResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's CheckCardResult. */
public enum r_2 {
    BAD_SWIPE, INSERTED_CARD, MAG_HEAD_FAIL, MSR, NOT_ICC, NO_CARD, TAP_CARD_DETECTED, USE_ICC_CARD, MANUAL_PAN_ENTRY
}
