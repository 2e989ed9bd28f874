// Stands in for com.bbpos.bbdevice.j0_2, the minified BBPOS SDK type TransactionResult (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** The result of a card transaction. */
public final class j0_2 {
}
