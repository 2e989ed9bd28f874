// Stands in for com.bbpos.bbdevice.v_2, the minified BBPOS SDK enum DisplayPromptResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's DisplayPromptResult. */
public enum v_2 {
    CANCEL_BUTTON_PRESSED, CONFIRM_BUTTON_PRESSED, BUTTON_CONFIRMATION_TIMEOUT, DISPLAY_END, CANCELLED_BY_COMMAND
}
