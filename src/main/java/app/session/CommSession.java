/*
 * Marks a card reader session; active is volatile so other threads see it change.
 */
package app.session;

/**
 * A session of the card reader link; inactive once the link is disconnected.
 */
public final class CommSession {
    public volatile boolean active;
}
