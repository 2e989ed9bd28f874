/*
 * A mutable holder that is filled field by field after construction. Only applicationName is
 * fixed, and it is taken from the context's package name.
 */
package storefront;

import android.content.Context;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * The settings a storefront GraphQL client is built from: the shop's domain and access token, the
 * endpoint, the HTTP client and the retry policy.
 */
public final class ClientConfig {
    /**
     * Both timeouts are in milliseconds: ten seconds to connect and twenty to read or write.
     */
    public static final long DEFAULT_CONNECT_TIMEOUT_MS = 10000L;
    public static final long DEFAULT_READ_WRITE_TIMEOUT_MS = 20000L;

    public final String applicationName;
    /**
     * The other fields stay null until someone assigns them.
     */
    public OkHttpClient httpClient;
    public String shopDomain;
    public String accessToken;
    public FixedRetryPolicy policy;
    public HttpUrl endpointUrl;

    public ClientConfig(Context context) {
        this.applicationName = context.getPackageName();
    }
}
