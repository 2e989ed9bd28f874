/*
 * Hands a reader's device information to the app on the main thread and exposes a volatile done
 * flag that the reader's waiting thread polls.
 */
package app.cardreader;

import java.util.Hashtable;

/**
 * Delivers the reader's device information on the main thread; done tells the reader's thread,
 * which waits for it, that the delivery has happened.
 */
public final class DeviceInfoTask {
    public final ReaderController controller;
    public volatile boolean done;

    public DeviceInfoTask(ReaderController controller) {
        this.controller = controller;
    }

    /** Hands the information to the reader's listener and marks the delivery done. */
    public void deliver(Hashtable<String, String> deviceInfo) {
        // pendingResult is set even when no listener is registered, so the waiting thread still
        // finds the information.
        ReaderController.pendingResult = deviceInfo;
        if (ReaderController.listener != null) {
            ReaderController.listener.onReturnDeviceInfo(deviceInfo);
        }
        // done is written last, after the listener has returned, so a thread that sees it true
        // also sees pendingResult set; volatile makes that write visible across threads.
        done = true;
    }
}
