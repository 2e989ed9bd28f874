/*
 * Holds one lazily built Gson that turns RTMessage JSON into its concrete subclass. The Gson is
 * exposed directly, as a Retrofit converter factory, and through the toJson and fromJson helpers.
 * The fromJson variants wrap Gson's JsonParseException in the unchecked JsonParsingException, so
 * callers catch one app type.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.RTMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one Gson set-up: reads and writes the server's JSON and gives Retrofit its converter.
 */
public final class JsonParser {

    private static JsonParser sInstance;

    private final Gson mGson;

    private JsonParser() {
        // Live sale socket messages read as RTMessage come back as the subclass they name.
        mGson = new GsonBuilder()
                .registerTypeAdapter(RTMessage.class,
                        new RTMessageDeserializer(RTMessageDeserializer.LIVE_TYPES))
                .create();
    }

    public static synchronized JsonParser getInstance() {
        if (sInstance == null) {
            sInstance = new JsonParser();
        }
        return sInstance;
    }

    public Gson getGson() {
        return mGson;
    }

    /**
     * Builds a new factory on each call, but every factory shares the same Gson and its RTMessage
     * adapter.
     */
    public GsonConverterFactory getGsonConverterFactory() {
        return GsonConverterFactory.create(mGson);
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    /**
     * Gson returns null for null or empty input rather than throwing.
     */
    public <T> T fromJson(String json, Class<T> type) {
        try {
            return mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonParsingException(e);
        }
    }

    public <T> T fromJson(String json, Type type) {
        try {
            return mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonParsingException(e);
        }
    }

    /**
     * The stream is decoded as UTF-8 and is not closed here, so the caller still owns it.
     */
    public <T> T fromJson(InputStream stream, Class<T> type) {
        try {
            Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            return mGson.fromJson(reader, type);
        } catch (JsonParseException e) {
            throw new JsonParsingException(e);
        }
    }

    /** The text could not be read as the expected JSON shape. */
    public static class JsonParsingException extends RuntimeException {
        public JsonParsingException(Throwable cause) {
            super(cause);
        }
    }
}
