/*
 * Fills responseData from a checkout object. The id is wrapped in an ID, and the web address is
 * kept as a string.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.ID;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses a checkout: its id and the web address where it is completed.
 */
public final class CheckoutResponse extends GraphObject {
    public CheckoutResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "id": {
                    // id is required here: the value is wrapped without a null check.
                    this.responseData.put(__fieldName, new ID(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "webUrl": {
                    // webUrl is kept as the raw string the server sent.
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                default: {
                    // An unlisted key aborts the whole parse with a SchemaViolationError.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
