/*
 * Pairs the reader's incoming packets with the controller they belong to.
 */
package app.cardreader;

/**
 * Handles the packets that the card reader sends to its controller.
 */
public final class ReaderDataHandler {
    public final ReaderController controller;

    public ReaderDataHandler(ReaderController controller) {
        this.controller = controller;
    }
}
