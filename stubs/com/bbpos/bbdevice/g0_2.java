// Stands in for com.bbpos.bbdevice.g0_2, the minified BBPOS SDK enum PrintResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The reader's PrintResult. */
public enum g0_2 {
    NO_PAPER_OR_COVER_OPENED, OVERHEAT, SUCCESS, WRONG_PRINTER_COMMAND, PRINTER_ERROR
}
