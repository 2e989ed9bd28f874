/*
 * Holds all reader state in static fields, so every controller instance, DeviceInfoTask and the
 * reader's thread share one listener, buffer and lock. Outgoing commands go through sendCommand to
 * the single output stream, while reports reach the static listener, using the main-looper handler
 * when the caller is on another thread. isConnected and sendCommand both depend only on whether
 * output is non-null.
 */
package app.cardreader;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Controller of a card reader: sends commands to the connected reader and passes what it reports
 * to the listener on the main thread. No reader can be had in this build, so no output is ever
 * connected and the controller reports no device.
 */
public final class ReaderController {

    /** Told what the reader reports. */
    public interface Listener {
        void onReaderMessage(ReaderMessage message);

        void onReaderStatus(ReaderStatus status);

        void onReturnCAPKList(List capkList);

        void onReaderPrompt(ReaderPrompt prompt);

        void onRequestSelectApplication(ArrayList applications);

        void onReaderResult(ReaderResult result);

        void onReturnDeviceInfo(Hashtable<String, String> deviceInfo);

        void onError(ReaderError error, String message);
    }

    /**
     * A single listener is shared by all controllers; registering a new one replaces the old.
     */
    public static Listener listener;
    public static volatile boolean commandsUnavailable;
    public static volatile Object pendingResult;
    /**
     * Created when the class loads and bound to the main looper, so anything posted through it
     * runs on the UI thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static volatile byte[] receiveBuffer = new byte[0];
    public static final Object responseLock = new Object();

    /** The stream to the connected reader; null while none is connected. */
    private static OutputStream output;

    public boolean isConnected() {
        return output != null;
    }

    /**
     * Does nothing when no listener is registered.
     */
    public void reportError(ReaderError error, String message) {
        if (listener != null) {
            listener.onError(error, message);
        }
    }

    /** Sends the command's code and data to the reader; false when it could not be sent. */
    public static boolean sendCommand(ReaderCommand command) {
        // output is read once into a local, so the null check and the writes use the same stream
        // even if the field changes in between.
        OutputStream out = output;
        if (out == null) {
            return false;
        }
        try {
            // write(int) sends the low eight bits, so a negative code byte goes out unchanged.
            out.write(command.code);
            out.write(command.data);
            out.flush();
            return true;
        } catch (IOException e) {
            // Any write or flush failure is reported as false, with no retry.
            return false;
        }
    }
}
