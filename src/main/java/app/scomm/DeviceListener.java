/*
 * Callback a card reader link uses to report that its device disconnected.
 */
package app.scomm;

/**
 * Told about the card reader device's connection.
 */
public interface DeviceListener {
    void deviceDisconnected();
}
