/*
 * Lazily builds one Gson that uses RTMessageDeserializer over TIMED_TYPES and parses feed JSON
 * through it, turning Gson parse failures into JsonParser.JsonParsingException.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.RTMessage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

/**
 * Reads the timed auction feed's messages: an RTMessage comes back as the subclass its
 * "message_type" names (RTMessageDeserializer.TIMED_TYPES).
 */
public final class TimedWebsocketJsonParser {

    private static TimedWebsocketJsonParser sInstance;

    private final Gson mGson;

    private TimedWebsocketJsonParser() {
        mGson = new GsonBuilder()
                .registerTypeAdapter(RTMessage.class,
                        new RTMessageDeserializer(RTMessageDeserializer.TIMED_TYPES))
                .create();
    }

    /**
     * synchronized, so two threads asking at the same first moment cannot each build a parser.
     */
    public static synchronized TimedWebsocketJsonParser getInstance() {
        if (sInstance == null) {
            sInstance = new TimedWebsocketJsonParser();
        }
        return sInstance;
    }

    public <T> T fromJson(String json, Class<T> type) {
        try {
            return mGson.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonParser.JsonParsingException(e);
        }
    }
}
