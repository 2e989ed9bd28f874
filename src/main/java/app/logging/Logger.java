/*
 * Debug-only log sink with a single message method.
 */
package app.logging;

/**
 * Debug log of a listener registry (ListenerRegistry logs registering and unregistering).
 */
public interface Logger {
    void d(String message);
}
