package app.channel;

/**
 * A channel of a card reader link (control or data).
 */
public final class Channel {
}
