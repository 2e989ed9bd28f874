// Stand-in of the auction platform's server (not part of the app): reads a request's path and
// query the way the app's AuctionsApiUrlParamBuilder writes them, and builds paging links.
package standin.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request's path segments and query parameters. A literal '+' is kept in values (it joins the
 * fields of order_by/order); {@link #text} reads it as a space, the way a form-encoded text is.
 */
final class Query {

    final String path;
    final List<String> segments;
    final Map<String, String> params = new LinkedHashMap<>();

    Query(String pathAndQuery) {
        int q = pathAndQuery.indexOf('?');
        String p = q < 0 ? pathAndQuery : pathAndQuery.substring(0, q);
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        path = p;
        List<String> parts = new ArrayList<>();
        for (String s : p.split("/")) {
            if (!s.isEmpty()) {
                parts.add(decode(s));
            }
        }
        segments = Collections.unmodifiableList(parts);
        if (q >= 0) {
            for (String pair : pathAndQuery.substring(q + 1).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                String value = eq < 0 ? "" : decode(pair.substring(eq + 1).replace("+", "%2B"));
                params.put(name, value);
            }
        }
    }

    /** Whether the path is exactly these segments; "*" matches any one segment. */
    boolean is(String... pattern) {
        if (pattern.length != segments.size()) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            if (!"*".equals(pattern[i]) && !pattern[i].equals(segments.get(i))) {
                return false;
            }
        }
        return true;
    }

    String seg(int index) {
        return segments.get(index);
    }

    String raw(String name) {
        return params.get(name);
    }

    /** A free-text parameter ('+' read as a space), or null. */
    String text(String name) {
        String v = params.get(name);
        return v == null ? null : v.replace('+', ' ').trim();
    }

    boolean flag(String name) {
        return "true".equalsIgnoreCase(params.get(name));
    }

    int integer(String name, int fallback) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiError.badRequest(name + " is not a number: " + v);
        }
    }

    /** The '+'-joined values of a parameter (order_by, order), or an empty list. */
    List<String> joined(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return Collections.emptyList();
        }
        return Arrays.asList(v.split("\\+"));
    }

    /** The ','-joined values of a parameter (categories, fieldset), or an empty list. */
    List<String> list(String name) {
        String v = params.get(name);
        if (v == null || v.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> out = new ArrayList<>();
        for (String s : v.split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** This request's URL on {@code base} with {@code changes} applied (a null value drops the parameter). */
    String urlWith(String base, Map<String, String> changes) {
        Map<String, String> copy = new LinkedHashMap<>(params);
        for (Map.Entry<String, String> change : changes.entrySet()) {
            if (change.getValue() == null) {
                copy.remove(change.getKey());
            } else {
                copy.put(change.getKey(), change.getValue());
            }
        }
        StringBuilder url = new StringBuilder(base).append(path);
        boolean first = true;
        for (Map.Entry<String, String> e : copy.entrySet()) {
            url.append(first ? '?' : '&');
            first = false;
            url.append(encode(e.getKey())).append('=');
            String[] parts = (e.getValue() == null ? "" : e.getValue()).split("\\+", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    url.append('+');
                }
                url.append(encode(parts[i]));
            }
        }
        return url.toString();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
