// Stands in for the Shopify GraphQL support Error under the name graphql.ResponseError: one entry of a response's errors array.
package graphql;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** An error entry of a GraphQL response. */
public class ResponseError {
    public final String message;

    public ResponseError(JsonObject fields) {
        JsonElement m = fields.get("message");
        this.message = m != null && m.isJsonPrimitive() ? m.getAsString() : "";
    }
}
