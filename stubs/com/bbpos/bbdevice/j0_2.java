// Stands in for com.bbpos.bbdevice.j0_2, the minified BBPOS SDK enum TransactionResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The result of a card transaction. */
public enum j0_2 {
    APPLICATION_BLOCKED, APPROVED, CANCELED_OR_TIMEOUT, CAPK_FAIL, CARD_BLOCKED, CARD_NOT_SUPPORTED, CONDITION_NOT_SATISFIED, DECLINED, DEVICE_ERROR, ICC_CARD_REMOVED, INVALID_ICC_DATA, MISSING_MANDATORY_DATA, NOT_ICC, NO_EMV_APPS, TERMINATED, CANCELED, TIMEOUT
}
