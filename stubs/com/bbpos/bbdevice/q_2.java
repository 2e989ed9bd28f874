// Stands in for com.bbpos.bbdevice.q_2, the minified BBPOS SDK type CheckCardMode (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The way the reader waits for a card. */
public final class q_2 {
}
