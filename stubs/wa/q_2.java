// Stands in for wa.q_2, a minified HPACK helper (R8-repackaged): b maps each static-table header name (RFC 7541, Appendix A) to its first position.
package wa;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.ByteString;

/** HPACK's static table names. */
public final class q_2 {
    /**
     * Holds names only, unlike OkHttp's static table of name-value headers, since the map below
     * needs only names; positions are zero-based, so :status maps to 7.
     */
    private static final String[] STATIC_NAMES = {
            ":authority", ":method", ":method", ":path", ":path", ":scheme", ":scheme", ":status", ":status",
            ":status", ":status", ":status", ":status", ":status", "accept-charset", "accept-encoding",
            "accept-language", "accept-ranges", "accept", "access-control-allow-origin", "age", "allow",
            "authorization", "cache-control", "content-disposition", "content-encoding", "content-language",
            "content-length", "content-location", "content-range", "content-type", "cookie", "date", "etag",
            "expect", "expires", "from", "host", "if-match", "if-modified-since", "if-none-match", "if-range",
            "if-unmodified-since", "last-modified", "link", "location", "max-forwards", "proxy-authenticate",
            "proxy-authorization", "range", "referer", "refresh", "retry-after", "server", "set-cookie",
            "strict-transport-security", "transfer-encoding", "user-agent", "vary", "via", "www-authenticate"
    };

    public static final Map<ByteString, Integer> b;

    static {
        Map<ByteString, Integer> positions = new LinkedHashMap<>();
        for (int i = 0; i < STATIC_NAMES.length; i++) {
            ByteString name = ByteString.encodeUtf8(STATIC_NAMES[i]);
            if (!positions.containsKey(name)) {
                positions.put(name, i);
            }
        }
        b = Collections.unmodifiableMap(positions);
    }

    private q_2() {
    }
}
