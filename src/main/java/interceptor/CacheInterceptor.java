/*
 * OkHttp interceptor that adds a max-age Cache-Control header to outgoing GET requests.
 */
package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets GET requests be answered from the HTTP cache while the stored answer is younger than
 * {@link #cacheMaxAge} seconds.
 */
public class CacheInterceptor implements Interceptor {

    /** Seconds a cached answer stays good enough for a GET. */
    public int cacheMaxAge;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // A Cache-Control header that the caller already set wins, and other methods pass
        // untouched. With cacheMaxAge 60 the header reads max-age=60, while the field's default of
        // 0 asks for a fresh answer.
        if ("GET".equals(request.method()) && request.header("Cache-Control") == null) {
            request = request.newBuilder()
                    .header("Cache-Control", "max-age=" + cacheMaxAge)
                    .build();
        }
        return chain.proceed(request);
    }
}
