// Stands in for com.bbpos.bbdevice.s_2, the minified BBPOS SDK type LEDMode (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** An LED indication the reader asks for. */
public final class s_2 {
}
