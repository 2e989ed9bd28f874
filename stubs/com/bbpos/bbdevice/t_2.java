// Stands in for com.bbpos.bbdevice.t_2, the minified BBPOS SDK enum AudioTone (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** A tone the reader asks the app to play. */
public enum t_2 {
    ALERT, SUCCESS
}
