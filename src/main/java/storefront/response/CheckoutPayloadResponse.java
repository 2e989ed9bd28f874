/*
 * Builds a typed view of a checkout payload from a JSON object. Each top-level entry is converted
 * and stored in the inherited responseData map, with the case chosen by getFieldName of its key. A
 * JSON-null checkout is stored as null, and userErrors becomes a list of UserErrorResponse. Any
 * other key ends construction with a SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import graphql.GraphObject;

public final class CheckoutPayloadResponse extends GraphObject {
    public CheckoutPayloadResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            // The case is picked from getFieldName's result, but every put below uses the key
            // exactly as it appears in the JSON.
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "checkout": {
                    CheckoutResponse optional1 = null;
                    // A JSON null is stored as null rather than being passed to CheckoutResponse.
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = new CheckoutResponse(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "userErrors": {
                    List<UserErrorResponse> list1 = new ArrayList<>();
                    // Elements are converted in array order with no per-element null check. An
                    // empty array stores an empty list, not null.
                    for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                        list1.add(new UserErrorResponse(jsonAsObject(__fieldName, element1)));
                    }

                    this.responseData.put(__fieldName, list1);
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}
