/*
 * Builds a product from its JSON object by walking every entry and switching on the name
 * getFieldName returns for the key. Text fields are stored as strings, the id is wrapped in ID,
 * and images and variants are handed to their own connection parsers. Each value is stored under
 * the key as it arrived, so later reads must use that same key. A key the switch does not know
 * throws SchemaViolationError and aborts the product.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.ID;
import graphql.GraphObject;
import java.util.Map;
import storefront.GraphNode;
import storefront.ImageConnectionResponse;
import storefront.VariantConnectionResponse;

/**
 * Parses a product: its id, texts, images and variants.
 */
public final class ProductResponse extends GraphObject implements GraphNode {
    public ProductResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            // Entries are handled in the order the JSON object yields them; a field absent from
            // the response simply leaves no entry in responseData.
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "id": {
                    // The id text is wrapped in ID, so readers of this field get an ID rather than
                    // a String.
                    this.responseData.put(__fieldName, new ID(jsonAsString(__fieldName, __entry.getValue())));
                    break;
                }

                case "title": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "description": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "descriptionHtml": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "handle": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "images": {
                    // Nested connections are parsed eagerly, so an error in any image or variant
                    // fails the product.
                    this.responseData.put(__fieldName, new ImageConnectionResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                case "variants": {
                    this.responseData.put(__fieldName, new VariantConnectionResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                // Any unexpected field fails the parse, including fields that the query did not
                // ask for.
                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
