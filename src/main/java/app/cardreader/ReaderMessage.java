package app.cardreader;

/**
 * A message the card reader asks the app to show. Passed from the reader's thread to its listener.
 */
public final class ReaderMessage {
}
