// Stands in for Ably's request logging hook under the name http.RequestTemplate.
package http;

import java.net.URL;
import java.util.Map;

/** Logs a request before it is made. */
public interface RequestTemplate {
    void logRequest(URL url, Map headers);
}
