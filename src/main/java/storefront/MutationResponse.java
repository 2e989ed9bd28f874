/*
 * Fills responseData from the root object of a mutation result. The only payload handled is
 * checkoutCreate, which is parsed into a CheckoutPayloadResponse.
 */
package storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.Map;
import storefront.response.CheckoutPayloadResponse;

/**
 * Parses the root of a mutation's result.
 */
public final class MutationResponse extends GraphObject {
    public MutationResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "checkoutCreate": {
                    // A JSON null for checkoutCreate is stored as a Java null, so the key is
                    // present but its value is null.
                    Object optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = new CheckoutPayloadResponse(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                default: {
                    // A root key outside this switch, such as another mutation, aborts the parse.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
