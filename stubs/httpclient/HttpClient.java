// Stands in for the storefront GraphQL client's HTTP client settings (interceptors, protocols) under the name httpclient.HttpClient.
package httpclient;

import com.squareup.okhttp.Protocol;

import java.util.ArrayList;
import java.util.List;

/** HTTP client settings of the storefront client. */
public class HttpClient {
    public final List<Object> interceptors = new ArrayList<>();
    public List<Protocol> protocols;
}
