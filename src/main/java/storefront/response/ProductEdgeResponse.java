/*
 * Reads one product list edge key by key: the cursor stays a string, the node is parsed by
 * ProductResponse, and any unrecognized key throws SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses one edge of a product list: its cursor and product.
 */
public final class ProductEdgeResponse extends GraphObject {
    public ProductEdgeResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "cursor": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "node": {
                    // The node is parsed in full here, so a SchemaViolationError inside the
                    // product also fails this edge and the list that holds it.
                    this.responseData.put(__fieldName, new ProductResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
