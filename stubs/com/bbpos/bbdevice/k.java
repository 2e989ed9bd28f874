// Stands in for com.bbpos.bbdevice.k, the BBPOS SDK's minified runnable that tells the controller's listener of a plain event (SDK not served; no reader can be had).
package com.bbpos.bbdevice;

/** Reports one listener event, chosen by code, on the controller's handler. */
public final class k implements Runnable {
    private final n0_2 controller;
    private final int code;

    public k(n0_2 controller, int code) {
        this.controller = controller;
        this.code = code;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] event " + code + " on " + controller);
    }
}
