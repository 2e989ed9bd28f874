/*
 * Wraps one OkHttp call in a fluent builder. post, acceptsJson, bearerToken and part change the
 * request and return this; code or stream sends it. The answer is cached in mResponse, so code and
 * stream read the same response and the request goes out only once. Changes made after the first
 * send have no effect.
 */
package com.fentazo.auctions.svc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A single HTTP request built step by step outside the Retrofit API (the multipart image upload of
 * the sell process); it is sent the first time its status code or body is read.
 */
public class RawHttpRequest {

    private final OkHttpClient mClient;
    private final Request.Builder mBuilder;
    /**
     * The request starts as GET, and only post changes it.
     */
    private String mMethod = "GET";
    private MultipartBody.Builder mMultipart;
    private Response mResponse;

    public RawHttpRequest(OkHttpClient client, String url) {
        mClient = client;
        mBuilder = new Request.Builder().url(url);
    }

    public RawHttpRequest post() {
        mMethod = "POST";
        return this;
    }

    public RawHttpRequest acceptsJson() {
        mBuilder.header("Accept", "application/json");
        return this;
    }

    public RawHttpRequest bearerToken(String token) {
        mBuilder.header("Authorization", "Bearer " + token);
        return this;
    }

    /**
     * Adds a file part to the multipart form body.
     */
    public RawHttpRequest part(String name, File file, String contentType) {
        // The multipart builder is made only when the first part is added, so a request with no
        // parts has no multipart body. Each further call adds another part to the same form.
        if (mMultipart == null) {
            mMultipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        }
        mMultipart.addFormDataPart(name, file.getName(), RequestBody.create(file, MediaType.parse(contentType)));
        return this;
    }

    /**
     * The HTTP status code of the answer.
     */
    public int code() throws IOException {
        return execute().code();
    }

    /**
     * The body of the answer.
     */
    public InputStream stream() throws IOException {
        return execute().body().byteStream();
    }

    private Response execute() throws IOException {
        if (mResponse == null) {
            // The body is the multipart form when any part was added. A GET gets no body, because
            // OkHttp forbids one there. Any other request gets an empty body, because OkHttp
            // rejects a POST without one.
            final RequestBody body = mMultipart != null ? mMultipart.build()
                    : ("GET".equals(mMethod) ? null : RequestBody.create(new byte[0], null));
            mResponse = mClient.newCall(mBuilder.method(mMethod, body).build()).execute();
        }
        return mResponse;
    }
}
