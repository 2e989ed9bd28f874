// Stands in for com.bbpos.bbdevice.c_2, the BBPOS SDK's minified runnable that reports a success flag to the controller's listener (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** Reports a result flag, event chosen by code. */
public final class c_2 implements Runnable {
    private final boolean success;
    private final int code;

    public c_2(boolean success, int code) {
        this.success = success;
        this.code = code;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " isSuccess : " + success);
    }
}
