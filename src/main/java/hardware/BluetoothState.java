/*
 * Steps of a reader's Bluetooth link, kept as BluetoothManager's state.
 */
package hardware;

/**
 * Connection state of a Bluetooth card reader (classic "BTV2" or low-energy "BTV4").
 */
public enum BluetoothState {
    SCANNING_BTV2,
    CONNECTING_BTV2,
    CONNECTED_BTV2,
    CONNECTED_BTV4
}
