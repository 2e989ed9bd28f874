// Stands in for a string helper (isBlank) under the name text.Strings.
package text;

/** String checks. */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
