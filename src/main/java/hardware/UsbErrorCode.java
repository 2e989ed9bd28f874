/*
 * Error kinds handed to UsbReader's listener together with a message.
 */
package hardware;

/**
 * Errors that a USB card reader reports to its listener.
 */
public enum UsbErrorCode {
    USB_DEVICE_PERMISSION_DENIED
}
