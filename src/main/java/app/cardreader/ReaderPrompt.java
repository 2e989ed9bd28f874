package app.cardreader;

/**
 * A prompt the card reader asks the app to put to the cardholder. Passed from the reader's thread to its listener.
 */
public final class ReaderPrompt {
}
