/*
 * Keeps the paired device and its link state in static fields shared by the whole process; only
 * the ready flag belongs to an instance.
 */
package devices;

/**
 * Screen state of the paired-device list: the paired reader is told when its Bluetooth link
 * comes and goes (MultiReceiver kind 8), once the screen is ready.
 */
public final class AicsConnectedDevices {

    /** A paired device told about its connection. */
    public interface PairedDevice {
        void onConnected();

        void onDisconnected();
    }

    public static PairedDevice pairedDevice;
    public static volatile boolean pairedDeviceConnected;

    public volatile boolean ready;
}
