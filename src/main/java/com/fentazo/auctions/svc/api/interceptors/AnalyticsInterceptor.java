/*
 * Times each request as it passes through the OkHttp chain and logs its method, path, status and
 * duration, then returns the response unchanged.
 */
package com.fentazo.auctions.svc.api.interceptors;

import java.io.IOException;

import logging.AppLog;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Records how each API call went: its path, status and how long the server took.
 */
public class AnalyticsInterceptor implements Interceptor {

    private static final String TAG = "ApiCall";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // nanoTime is monotonic, so changes to the wall clock do not distort the measured
        // duration.
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        // Integer division truncates to whole milliseconds: 1,999,999 ns logs as 1 ms.
        long tookMs = (System.nanoTime() - start) / 1000000L;
        // encodedPath leaves out the query, so parameter values do not appear in this log. If
        // proceed throws, nothing is logged.
        AppLog.tag(TAG).debug("%s %s -> %d in %d ms", request.method(), request.url().encodedPath(),
                response.code(), tookMs);
        return response;
    }
}
