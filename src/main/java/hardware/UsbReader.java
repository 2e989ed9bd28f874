/*
 * Wraps the system USB service for one card reader. The constructor prepares the permission
 * broadcast receiver. findInterface picks the interface to use. openDevice opens the device and
 * claims that interface. Errors reach the caller through the listener held here.
 */
package hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import app.broadcast.MultiReceiver;

/**
 * A card reader attached over USB: its permission receiver (MultiReceiver kind 3) opens the device
 * once the user grants access, and errors go to the listener.
 */
public final class UsbReader {

    /** Told about reader errors. */
    public interface Listener {
        void onError(UsbErrorCode code, String message);
    }

    public final UsbManager usbManager;
    public final Listener listener;
    public final BroadcastReceiver receiver;
    public UsbDeviceConnection connection;

    public UsbReader(Context context, Listener listener) {
        this.usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        this.listener = listener;
        this.receiver = new MultiReceiver(3, this);
    }

    /** The device's first interface, the one the reader talks through; null when it has none. */
    public static UsbInterface findInterface(UsbDevice device) {
        // A device with two interfaces yields interface 0; a device with none yields null.
        return device.getInterfaceCount() > 0 ? device.getInterface(0) : null;
    }

    /** Opens the device and claims its interface. */
    public void openDevice(UsbDevice device, UsbInterface intf) {
        // Null when the system cannot open the device; the interface is then left unclaimed.
        connection = usbManager.openDevice(device);
        if (connection != null && intf != null) {
            // A forced claim detaches any kernel driver holding the interface, so the reader can
            // use it.
            connection.claimInterface(intf, true);
        }
    }
}
