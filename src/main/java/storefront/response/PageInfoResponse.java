/*
 * Fills responseData from a page-info object with its two paging flags.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.Map;

/**
 * Parses the paging info of a list: whether pages follow or precede it.
 */
public final class PageInfoResponse extends GraphObject {
    public PageInfoResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "hasNextPage": {
                    // Both flags are read as required booleans, with no null check.
                    this.responseData.put(__fieldName, jsonAsBoolean(__fieldName, __entry.getValue()));
                    break;
                }

                case "hasPreviousPage": {
                    this.responseData.put(__fieldName, jsonAsBoolean(__fieldName, __entry.getValue()));
                    break;
                }

                default: {
                    // Any other key aborts the parse, so the query may select only these fields.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
