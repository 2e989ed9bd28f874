// Stands in for the base of Shopify Buy3's generated storefront response types (Buy3 is not served) under the name graphql.GraphObject: an AbstractResponse of graphql-support whose JSON readers take the field name first.
package graphql;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shopify.graphql.support.AbstractResponse;
import com.shopify.graphql.support.SchemaViolationError;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A storefront object read from a GraphQL response; its fields are in responseData. */
public abstract class GraphObject extends AbstractResponse<GraphObject> {

    protected String jsonAsString(String field, JsonElement element) throws SchemaViolationError {
        return jsonAsString(element, field);
    }

    protected Integer jsonAsInteger(String field, JsonElement element) throws SchemaViolationError {
        return jsonAsInteger(element, field);
    }

    protected Boolean jsonAsBoolean(String field, JsonElement element) throws SchemaViolationError {
        return jsonAsBoolean(element, field);
    }

    protected JsonObject jsonAsObject(String field, JsonElement element) throws SchemaViolationError {
        return jsonAsObject(element, field);
    }

    protected JsonArray jsonAsArray(String field, JsonElement element) throws SchemaViolationError {
        return jsonAsArray(element, field);
    }

    /** Reads a Money scalar (a decimal number sent as a string). */
    protected BigDecimal jsonAsMoney(String field, JsonElement element) throws SchemaViolationError {
        return new BigDecimal(jsonAsString(element, field));
    }

    /**
     * Reads a value of no fixed type: null, a string, a number or boolean as text, an object as a
     * map of its fields and an array as a list, in the JSON's order.
     */
    protected static Object plainValue(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsJsonPrimitive().isBoolean() ? (Object) element.getAsBoolean() : element.getAsString();
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(plainValue(item));
            }
            return list;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            map.put(entry.getKey(), plainValue(entry.getValue()));
        }
        return map;
    }

    /** Keeps every field of the object as a plain value (see plainValue). */
    protected void putPlainFields(JsonObject fields) {
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            responseData.put(entry.getKey(), plainValue(entry.getValue()));
        }
    }

    @Override
    public boolean unwrapsToObject(String key) {
        return false;
    }
}
