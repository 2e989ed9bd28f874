// Stands in for j3.v0_2, the minified check-card result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's check-card result. */
public enum v0_2 {
    BAD_SWIPE, INSERTED_CARD, MAG_HEAD_FAIL, MSR, NOT_ICC, NO_CARD, TAP_CARD_DETECTED, USE_ICC_CARD, INPUT_INVALID, MANUAL_PAN_ENTRY
}
