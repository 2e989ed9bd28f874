// Stands in for com.bbpos.bbdevice.l_2, the BBPOS SDK's minified runnable that reports a display prompt result to the controller's listener (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** Reports a display prompt result, event chosen by code. */
public final class l_2 implements Runnable {
    private final int code;
    private final n0_2 controller;
    private final v_2 result;

    public l_2(int code, n0_2 controller, v_2 result) {
        this.code = code;
        this.controller = controller;
        this.result = result;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " : " + result + " on " + controller);
    }
}
