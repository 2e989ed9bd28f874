/*
 * Parses the root of a query result into responseData. customer becomes a ListResponse built with
 * fixed extra arguments. node and each entry of nodes go through PolicyResponse.fromJson and are
 * stored as plain Object, and shop becomes a ShopResponse. JSON nulls in customer, node and nodes
 * entries are kept as Java nulls, and unknown keys throw SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import graphql.GraphObject;

public final class QueryRootResponse extends GraphObject {
    public QueryRootResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "customer": {
                    ListResponse optional1 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        // The extra arguments 29 and 0 are fixed here and do not depend on the
                        // JSON.
                        optional1 = new ListResponse(jsonAsObject(__fieldName, __entry.getValue()), 29, 0);
                    }

                    this.responseData.put(__fieldName, optional1);
                    break;
                }

                case "node": {
                    Object optional2 = null;
                    if (!__entry.getValue().isJsonNull()) {
                        optional2 = PolicyResponse.fromJson(jsonAsObject(__fieldName, __entry.getValue()));
                    }

                    this.responseData.put(__fieldName, optional2);
                    break;
                }

                case "nodes": {
                    List<Object> list1 = new ArrayList<>();
                    for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                        // Null entries are kept in place, so the list has the same length and
                        // order as the JSON array; for example, [obj, null] gives a two-element
                        // list whose second item is null.
                        list1.add((element1.isJsonNull()) ? null : PolicyResponse.fromJson(jsonAsObject(__fieldName, element1)));
                    }

                    this.responseData.put(__fieldName, list1);
                    break;
                }

                case "shop": {
                    this.responseData.put(__fieldName, new ShopResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }

}
