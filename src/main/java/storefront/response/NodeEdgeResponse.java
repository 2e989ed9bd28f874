/*
 * Parses one edge of a node connection into responseData under the raw JSON key. cursor is kept as
 * a string and node is built as a NodeResponse. Keys other than __typename, cursor and node throw
 * SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import graphql.GraphObject;

public final class NodeEdgeResponse extends GraphObject {
    public NodeEdgeResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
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
                    // node is passed to jsonAsObject without a JSON-null check, so any exception
                    // from that call or from NodeResponse ends this constructor.
                    this.responseData.put(__fieldName, new NodeResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}
