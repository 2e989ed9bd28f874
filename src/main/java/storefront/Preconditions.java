/*
 * Static argument checks for the storefront client. Each check returns its value so that it can be
 * used inline.
 */
package storefront;

/**
 * Argument checks of the storefront client: a failed check throws with the given message.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * The message comes first here, the reverse of checkNotNull.
     */
    public static String checkNotBlank(String message, String value) {
        // A string of only spaces fails just like an empty string.
        if (value == null || value.trim().isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
