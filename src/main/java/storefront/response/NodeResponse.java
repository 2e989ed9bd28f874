/*
 * Fills responseData from a product variant object. id, title, availableForSale and price are read
 * as required values, while quantityAvailable and compareAtPrice are stored as Java null when the
 * server sends JSON null.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.ID;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses a product variant: its id, title, availability, stock and prices (compareAtPrice may be null).
 */
public final class NodeResponse extends GraphObject {
    public NodeResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "id": {
                    // The id is wrapped in an ID without a null check.
                    this.responseData.put(__fieldName, new ID(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "title": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "availableForSale": {
                    // availableForSale is stored as a boolean.
                    this.responseData.put(__fieldName, jsonAsBoolean(__fieldName, __entry.getValue()));
                    break;
                }

                case "quantityAvailable": {
                    // quantityAvailable may be JSON null, and is then stored as a Java null, not
                    // as zero.
                    Object optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = jsonAsInteger(__fieldName, __entry.getValue());
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "price": {
                    // price goes through jsonAsMoney, so it is stored as a money value rather than
                    // the raw text.
                    this.responseData.put(__fieldName, jsonAsMoney(__fieldName, __entry.getValue()));
                    break;
                }

                case "compareAtPrice": {
                    // compareAtPrice is parsed the same way as price, but only when it is not JSON
                    // null.
                    Object optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional1 = jsonAsMoney(__fieldName, __entry.getValue());
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                default: {
                    // Any other key aborts the parse.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
