// Stands in for j3.o0_2, the minified transaction result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's transaction result. */
public enum o0_2 {
    APPLICATION_BLOCKED, APPROVED, CANCELED_OR_TIMEOUT, CAPK_FAIL, CARD_BLOCKED, CARD_NOT_SUPPORTED, CONDITION_NOT_SATISFIED, DECLINED, DEVICE_ERROR, ICC_CARD_REMOVED, INVALID_ICC_DATA, MISSING_MANDATORY_DATA, NOT_ICC, NO_EMV_APPS, TERMINATED, CANCELED, TIMEOUT
}
