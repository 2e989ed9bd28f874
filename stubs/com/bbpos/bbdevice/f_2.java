// Stands in for com.bbpos.bbdevice.f_2, the BBPOS SDK's minified runnable that reports a success flag with a message to the controller's listener (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** Reports a result flag and its message, event chosen by code. */
public final class f_2 implements Runnable {
    private final boolean success;
    private final String message;
    private final int code;

    public f_2(boolean success, String message, int code) {
        this.success = success;
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " isSuccess : " + success + ", message : " + message);
    }
}
