/*
 * Fills responseData from one edge object: the cursor is stored as a string and the node is parsed
 * into an ImageResponse.
 */
package storefront;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;
import java.util.Map;
import storefront.response.ImageResponse;

/**
 * Parses one edge of an image list: its cursor and image.
 */
public final class ImageEdgeResponse extends GraphObject {
    public ImageEdgeResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "cursor": {
                    // The cursor is kept as the server's opaque string and is not interpreted
                    // here.
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "node": {
                    // The node is parsed eagerly, so errors in the image fields surface while the
                    // edge is being built.
                    this.responseData.put(__fieldName, new ImageResponse(jsonAsObject(__fieldName, __entry.getValue())));
                    break;
                }

                default: {
                    // An unlisted key aborts the whole parse, and with it the enclosing list.
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
