// Stands in for com.bbpos.bbdevice.s_2, the minified BBPOS SDK enum LEDMode (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** An LED indication the reader asks for. */
public enum s_2 {
    CARD_READ_SUCCESS, IDLE, NOT_READY, PROCESSING, PROCESSING_ERROR_OR_CARD_NOT_REMOVED, READY_TO_READ
}
