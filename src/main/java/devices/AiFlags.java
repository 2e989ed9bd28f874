/*
 * Static holders, shared across the app, for the connected-devices screens' paired device and its
 * link state.
 */
package devices;

/**
 * Flags shared by the connected-devices screens: the paired device and whether it is connected
 * (MultiReceiver kind 7).
 */
public final class AiFlags {
    public static AicsConnectedDevices.PairedDevice connectedDevicesPairedDevice;
    public static volatile boolean connectedDevicesPairedDevice_bool;

    private AiFlags() {
    }
}
