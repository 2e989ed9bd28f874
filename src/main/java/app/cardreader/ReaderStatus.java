package app.cardreader;

/**
 * A status the card reader reports. Passed from the reader's thread to its listener.
 */
public final class ReaderStatus {
}
