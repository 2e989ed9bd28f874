/*
 * Converts one collection's JSON fields into typed values in responseData and implements
 * Collectible. Text fields are kept as strings and id is wrapped. image may be null, products is
 * parsed as a nested ProductConnectionResponse, and updatedAt goes through DateTimeResponse. Keys
 * are matched through getFieldName but stored as written, and an unknown key throws
 * SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import com.shopify.graphql.support.ID;
import graphql.GraphObject;

public final class CollectionResponse extends GraphObject implements Collectible {
    public CollectionResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                // description, descriptionHtml, handle and title have no JSON-null check, unlike
                // image, so each value goes straight to jsonAsString.
                case "description": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "descriptionHtml": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "handle": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                // The id string is wrapped in an ID rather than stored as a raw string.
                case "id": {
                    this.responseData.put(__fieldName, new ID(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "image": {
                    ImageResponse optional1 = null;
                    // image is the only optional field in this class: a JSON null stores null
                    // instead of building an ImageResponse.
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = new ImageResponse(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "products": {
                    this.responseData.put(__fieldName, new ProductConnectionResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                case "title": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "updatedAt": {
                    // Any exception thrown while parsing the timestamp string propagates out of
                    // the constructor, and the object is not built.
                    this.responseData.put(__fieldName, DateTimeResponse.parse(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}
