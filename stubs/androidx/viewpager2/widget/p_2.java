// Stands in for androidx.viewpager2.widget.p_2, a minified runnable (of the BBPOS SDK, merged under this name) that reports how many PIN digits to show (SDK not served; no reader can be had).
package androidx.viewpager2.widget;

import com.bbpos.bbdevice.n0_2;

/** Reports the number of asterisks to display. */
public final class p_2 implements Runnable {
    private final n0_2 controller;
    private final int count;
    private final int code;

    public p_2(n0_2 controller, int count, int code) {
        this.controller = controller;
        this.count = count;
        this.code = code;
    }

    @Override
    public void run() {
        androidx.compose.foundation.text.s0_2.b("[BBDeviceController] result " + code + " numofAsterisk : " + count);
    }
}
