// Stands in for com.bbpos.bbdevice.n0_2, the minified BBDeviceController of the BBPOS card reader SDK (not served): no reader can be had, so nothing ever calls its listener.
package com.bbpos.bbdevice;

import java.util.List;

/** The reader controller, as far as the project uses it: its listener. */
public class n0_2 {

    /** Told what the reader asks for and reports. */
    public interface Listener {
        void onRequestDisplayText(w_2 text);

        void onRequestDisplayLEDIndicator(s_2 led);

        void onRequestProduceAudioTone(t_2 tone);

        void onWaitingForCard(q_2 mode);

        void onBatteryLow(p_2 status);

        void onReturnTransactionResult(j0_2 result);

        void onReturnCAPKList(List capkList);
    }

    public static Listener n;
}
