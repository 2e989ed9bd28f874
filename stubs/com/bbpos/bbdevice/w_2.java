// Stands in for com.bbpos.bbdevice.w_2, the minified BBPOS SDK type DisplayText (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** A text the reader asks the app to show. */
public final class w_2 {
}
