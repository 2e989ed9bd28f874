// Stands in for com.bbpos.bbdevice.e_2, the BBPOS SDK's minified runnable that reports a success flag with data to the controller's listener (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

import java.util.Hashtable;

/** Reports a result flag and its data, event chosen by code. */
public final class e_2 implements Runnable {
    private final boolean success;
    private final Hashtable data;
    private final int code;

    public e_2(boolean success, Hashtable data, int code) {
        this.success = success;
        this.data = data;
        this.code = code;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " isSuccess : " + success + ", data : " + data);
    }
}
