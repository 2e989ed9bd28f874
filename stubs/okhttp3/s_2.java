// Stands in for okhttp3.s_2, the minified form of OkHttp's Dns interface (g = lookup).
package okhttp3;

import java.net.UnknownHostException;
import java.util.List;

/** Resolves a host name to its addresses. */
public interface s_2 {
    List g(String hostname) throws UnknownHostException;
}
