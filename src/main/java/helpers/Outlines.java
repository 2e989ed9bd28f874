/*
 * Guard helpers for the retail screens.
 */
package helpers;

/**
 * Checks shared by the retail screens.
 */
public final class Outlines {
    private Outlines() {
    }

    /** Fails when a registered callback is missing. */
    public static void checkCallback(Object callback) {
        // Throws NullPointerException with a fixed message, so a missing registration fails at
        // once.
        if (callback == null) {
            throw new NullPointerException("callback == null");
        }
    }
}
