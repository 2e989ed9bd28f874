/*
 * Parses a paged connection of collections from JSON into responseData, using the raw JSON key as
 * the map key. edges becomes a list of CollectionEdgeResponse in array order, and pageInfo becomes
 * a PageInfoResponse. Any key other than __typename, edges and pageInfo throws
 * SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import graphql.GraphObject;

public final class CollectionConnectionResponse extends GraphObject {
    public CollectionConnectionResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "edges": {
                    List<CollectionEdgeResponse> list1 = new ArrayList<>();
                    // An empty edges array stores an empty list, not null.
                    for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                        list1.add(new CollectionEdgeResponse(jsonAsObject(__fieldName, element1)));
                    }

                    this.responseData.put(__fieldName, list1);
                    break;
                }

                case "pageInfo": {
                    // pageInfo has no JSON-null check, so its value always goes straight to
                    // jsonAsObject.
                    this.responseData.put(__fieldName, new PageInfoResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}
