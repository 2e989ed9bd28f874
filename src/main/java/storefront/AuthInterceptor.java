/*
 * An OkHttp interceptor that rebuilds each outgoing request with the access token and application
 * name headers, then passes it down the chain.
 */
package storefront;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the storefront access token and the calling application's name to every request.
 */
public final class AuthInterceptor implements Interceptor {
    public final String applicationName;
    public final String accessToken;

    public AuthInterceptor(String applicationName, String accessToken) {
        this.applicationName = applicationName;
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value already set under the same name, so a User-Agent from
        // elsewhere is overwritten by the application name.
        Request request = chain.request().newBuilder()
                .header("X-Shopify-Storefront-Access-Token", accessToken)
                .header("User-Agent", applicationName)
                .build();
        // Later interceptors and the network see only the rebuilt request.
        return chain.proceed(request);
    }
}
