/*
 * Pairs a card-reader listener, context and host with a LinkHandler on the main looper. Anything
 * posted to the handler is delivered on the main thread to the callback set at delivery time, not
 * at posting time, and reset() drops everything still queued.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.appcompat.app.b1_2;

import app.scomm.DeviceListener;

/**
 * Bridge between the card reader link and the app: its handler posts link events to the main
 * thread, to the callback set on it; reset() drops the ones still queued.
 */
public final class CommBridge {

    /** Main-thread handler that passes each message to its current callback (none: dropped). */
    public static final class LinkHandler extends Handler {
        /**
         * volatile so a callback set from another thread is seen by the next delivery on the main
         * thread.
         */
        private volatile Handler.Callback callback;

        public LinkHandler() {
            super(Looper.getMainLooper());
        }

        public void setCallback(Handler.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            // Read once into a local so a callback cleared mid-call cannot turn null between the
            // check and the call.
            Handler.Callback current = callback;
            if (current != null) {
                current.handleMessage(msg);
            }
        }
    }

    public final DeviceListener deviceListener;
    public final Context context;
    public final b1_2 host;
    public final LinkHandler handler = new LinkHandler();

    public CommBridge(DeviceListener deviceListener, Context context, b1_2 host) {
        this.deviceListener = deviceListener;
        this.context = context;
        this.host = host;
    }

    public void reset() {
        // A null token removes all of this handler's pending messages and runnables.
        handler.removeCallbacksAndMessages(null);
    }
}
