// Stands in for Ably's request logging masks (api key and tickets) under the name http.HeaderMasking.
package http;

import java.util.regex.Pattern;

/** Patterns that mask secrets in logged headers. */
public final class HeaderMasking {
    public static final Class[] TYPES = {String.class};
    /** The key name and secret of an api key; group 1 keeps the tail that stays visible. */
    public static final Pattern API_KEY_PATTERN = Pattern.compile(":[^:]+?(.{0,4})$");
    /** Everything after the colon of a ticket. */
    public static final Pattern TICKETS_PATTERN = Pattern.compile(":.*$");

    private HeaderMasking() {
    }
}
