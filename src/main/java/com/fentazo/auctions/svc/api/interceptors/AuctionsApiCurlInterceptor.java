/*
 * Builds a curl command from the method, headers, body and URL, logs it, and then passes the
 * request on unchanged.
 */
package com.fentazo.auctions.svc.api.interceptors;

import java.io.IOException;

import logging.AppLog;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request as a curl command line, so a call can be repeated by hand while debugging.
 */
public class AuctionsApiCurlInterceptor implements Interceptor {

    private static final String TAG = "Curl";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        StringBuilder curl = new StringBuilder("curl -X ").append(request.method());
        Headers headers = request.headers();
        for (int i = 0; i < headers.size(); i++) {
            // Prints every header as it stands, Authorization included.
            curl.append(" -H \"").append(headers.name(i)).append(": ").append(headers.value(i)).append('"');
        }
        RequestBody body = request.body();
        if (body != null) {
            MediaType type = body.contentType();
            if (type != null) {
                // The content type belongs to the body, not to request.headers(), so it is added
                // here as its own -H.
                curl.append(" -H \"Content-Type: ").append(type).append('"');
            }
            // Multipart bodies are left out. Other bodies are written into a separate Buffer and
            // read as UTF-8 text, and the request itself still goes on to proceed.
            if (type == null || !"multipart".equals(type.type())) {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                curl.append(" -d '").append(buffer.readUtf8()).append('\'');
            }
        }
        curl.append(" \"").append(request.url()).append('"');
        AppLog.tag(TAG).debug("%s", curl.toString());
        // The line is logged before the call, so it appears even when the call fails.
        return chain.proceed(request);
    }
}
