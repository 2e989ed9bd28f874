/*
 * Lets successful responses pass and, for any other status, reads a copy of the body as the
 * server's error JSON and throws ApiErrorException. That makes an error answer a failure of the
 * call rather than a body the caller must parse. When no usable error object is found, the
 * exception carries only the status code and text.
 */
package com.fentazo.auctions.svc.api.interceptors;

import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.util.JsonParser;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns an unsuccessful answer whose body is the server's error JSON ({"error": {message, class,
 * superclasses}} or the error object itself) into an {@link ApiErrorException} carrying it.
 */
public class ErrorInterceptor implements Interceptor {

    /**
     * Parses the body text, and its Gson maps the error object onto ErrorMessage.
     */
    private final JsonParser mJsonParser;

    public ErrorInterceptor(JsonParser jsonParser) {
        mJsonParser = jsonParser;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            return response;
        }
        // peekBody copies up to 1 MiB without consuming the response; a longer body is cut off and
        // would most likely fail to parse, leading to the status-only exception.
        ResponseBody body = response.peekBody(1024 * 1024);
        ErrorMessage error = null;
        try {
            JsonElement json = mJsonParser.fromJson(body.string(), JsonElement.class);
            if (json != null && json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                // Takes the "error" member when present, otherwise the whole object; a null or
                // non-object "error" leaves error null.
                JsonElement errorJson = object.has("error") ? object.get("error") : object;
                if (errorJson.isJsonObject()) {
                    error = mJsonParser.getGson().fromJson(errorJson, ErrorMessage.class);
                }
            }
        } catch (JsonParser.JsonParsingException e) {
            // Not the error JSON: the caller gets the HTTP status below.
        }
        // The response is never returned, so it is closed here before throwing.
        response.close();
        // An error with neither message nor class counts as none; a 404 then gives the message
        // "HTTP 404 Not Found".
        if (error == null || (error.message == null && error.errorClass == null)) {
            throw new ApiErrorException(response.code(), null,
                    "HTTP " + response.code() + " " + response.message());
        }
        throw new ApiErrorException(response.code(), error, error.message);
    }

    /** An unsuccessful answer; {@link #error} holds the server's error when it sent one. */
    public static class ApiErrorException extends IOException {
        /**
         * The HTTP status of the response.
         */
        public final int code;
        /**
         * Extends IOException so OkHttp hands it on as a call failure: execute() throws it and
         * enqueue() passes it to onFailure.
         */
        public final ErrorMessage error;

        public ApiErrorException(int code, ErrorMessage error, String message) {
            super(message);
            this.code = code;
            this.error = error;
        }
    }
}
