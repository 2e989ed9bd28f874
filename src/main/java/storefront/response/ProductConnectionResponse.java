/*
 * Turns a product list object into typed values: each JSON key is matched by the name getFieldName
 * gives for it, and the value is stored under the key as received. Edges become a list of
 * ProductEdgeResponse and pageInfo a PageInfoResponse. Any other key ends the whole parse with a
 * SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parses a paged list of products: the edges in server order, plus the paging info.
 */
public final class ProductConnectionResponse extends GraphObject {
    public ProductConnectionResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            // The match uses getFieldName of the key, while responseData is filled under the key
            // itself.
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "edges": {
                    List<ProductEdgeResponse> list1 = new ArrayList<>();
                    // Edges are appended in array order, so the list keeps the server's order;
                    // each element must be an object for ProductEdgeResponse.
                    for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                        list1.add(new ProductEdgeResponse(jsonAsObject(__fieldName, element1)));
                    }

                    this.responseData.put(__fieldName, list1);
                    break;
                }

                case "pageInfo": {
                    this.responseData.put(__fieldName, new PageInfoResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                // An unknown key fails the whole response, not just that field.
                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
