/*
 * Fills responseData from an image object. id and altText may be null, while originalSrc and src
 * are read as required strings.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.ID;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses an image: its id, address and alternative text.
 */
public final class ImageResponse extends GraphObject {
    public ImageResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "id": {
                    // A JSON null id is stored as a Java null, and any other value is wrapped in
                    // an ID.
                    Object optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = new ID(jsonAsString(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "originalSrc": {
                    // originalSrc and src are both stored as the raw strings the server sent.
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "src": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "altText": {
                    // altText may be JSON null, and is then stored as a Java null under its key.
                    Object optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = jsonAsString(__fieldName, __entry.getValue());
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                default: {
                    // Any key the switch does not list aborts the whole parse.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
