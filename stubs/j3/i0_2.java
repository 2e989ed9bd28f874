// Stands in for j3.i0_2, the minified print result enum of the BBPOS card reader SDK's internal layer (SDK not served; no reader can be had).
package j3;

/** The reader layer's print result. */
public enum i0_2 {
    NO_PAPER_OR_COVER_OPENED, OVERHEAT, SUCCESS, WRONG_PRINTER_COMMAND, PRINTER_ERROR
}
