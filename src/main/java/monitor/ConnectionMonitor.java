/*
 * Its one flag is static, so all sessions set and read the same value.
 */
package monitor;

/**
 * Watches the card reader connection while a reader session runs (active).
 */
public final class ConnectionMonitor {
    public static volatile boolean active;
}
