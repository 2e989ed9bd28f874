// Stands in for com.bbpos.bbdevice.m_2, the minified BBPOS SDK enum AccountSelectionResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's AccountSelectionResult. */
public enum m_2 {
    SUCCESS, CANCEL, TIMEOUT, INVALID_SELECTION
}
