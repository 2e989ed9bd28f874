// Stands in for the HTTP logging interceptor of the storefront client under the name logging.LoggingInterceptor (level 4 logs bodies).
package logging;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs the requests of a client at its level: 1 the request line, 2 also the answer's status, 4 also the bodies. */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "HTTP";

    public int level;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level <= 0) {
            return chain.proceed(request);
        }
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        if (level >= 2) {
            long tookMs = (System.nanoTime() - start) / 1000000L;
            Log.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + tookMs + "ms)");
        }
        if (level >= 4) {
            Log.d(TAG, response.peekBody(Long.MAX_VALUE).string());
        }
        return response;
    }
}
