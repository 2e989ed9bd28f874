/*
 * Holds a card reader's Bluetooth adapter, its listener, the current device and the connection
 * state, plus one static lock object.
 */
package hardware;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

/**
 * Bluetooth side of a card reader: scan/connection state, the device in use, and the lock that
 * a pairing thread waits on until bonding ends (MultiReceiver kind 4).
 */
public final class BluetoothManager {

    /** Told when the reader's connection is lost. */
    public interface Listener {
        void onConnectionLost();
    }

    /**
     * Static, so every instance and the pairing thread share the same monitor.
     */
    public static final Object lock = new Object();

    public final BluetoothAdapter adapter;
    public final Listener listener;
    /** Null until a scan or connection starts. */
    public volatile BluetoothState state;
    public BluetoothDevice device;

    public BluetoothManager(BluetoothAdapter adapter, Listener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }
}
