// Stands in for com.bbpos.bbdevice.l0_2, the minified BBPOS SDK enum VASResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's VASResult. */
public enum l0_2 {
    SUCCESS, VAS_DATA_NOT_FOUND, VAS_DATA_NOT_ACTIVATED, USER_INTERVENTION_REQUIRED, INCORRECT_COMMAND_DATA, UNSUPPORTED_APP_VERSION, NON_VAS_CARD_DETECTED
}
