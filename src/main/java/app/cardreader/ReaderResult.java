package app.cardreader;

/**
 * The result of a card reader operation. Passed from the reader's thread to its listener.
 */
public final class ReaderResult {
}
