/*
 * Error kinds passed to Listener.onError, along with a message.
 */
package app.cardreader;

/**
 * Errors a card reader reports.
 */
public enum ReaderError {
    CMD_NOT_AVAILABLE,
    DEVICE_BUSY,
    CRC_ERROR
}
