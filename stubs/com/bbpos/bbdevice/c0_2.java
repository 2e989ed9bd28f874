// Stands in for com.bbpos.bbdevice.c0_2, the minified BBPOS SDK enum NfcDetectCardResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's NfcDetectCardResult. */
public enum c0_2 {
    WAITING_FOR_CARD, CARD_DETECTED, WAITING_CARD_REMOVAL, CARD_REMOVED, TIMEOUT, CARD_NOT_SUPPORTED, MULTIPLE_CARD_DETECTED
}
