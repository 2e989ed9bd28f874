/*
 * Adds the app's User-Agent header to every request and defaults Accept to JSON, then passes the
 * rebuilt request down the chain.
 */
package com.fentazo.auctions.svc.api.interceptors;

import com.fentazo.auctions.util.RESTServerPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers every auctions API request carries: the app's user agent and JSON as the
 * accepted answer.
 */
public class AuctionsApiRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String userAgent = RESTServerPrefs.getInstance().getUserAgentString();
        if (userAgent != null) {
            // header() replaces any User-Agent already set; with no stored string, the request
            // keeps whatever it had.
            builder.header("User-Agent", userAgent);
        }
        // Only fills in Accept when the caller did not set one, so a request that asks for another
        // type keeps it.
        if (chain.request().header("Accept") == null) {
            builder.header("Accept", "application/json");
        }
        return chain.proceed(builder.build());
    }
}
