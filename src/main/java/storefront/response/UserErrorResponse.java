/*
 * Parses a user input error key by key. message is a string, and field becomes a list of strings,
 * or null when the JSON value is null. Unknown keys throw SchemaViolationError.
 */
package storefront.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import graphql.GraphObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Parses an error in the user's input: the path of the field at fault (may be null) and the message.
 */
public final class UserErrorResponse extends GraphObject {
    public UserErrorResponse(JsonObject __fields) throws com.shopify.graphql.support.SchemaViolationError {
        for (Map.Entry<String, JsonElement> __entry : __fields.entrySet()) {
            String __fieldName = __entry.getKey();
            switch (getFieldName(__fieldName)) {
                case "__typename": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                case "field": {
                    List<String> list1 = null;
                    // A JSON null leaves list1 null, so a missing path stays distinct from an
                    // empty one: [] gives an empty list, while ["input", "email"] gives two
                    // entries.
                    if (!__entry.getValue().isJsonNull()) {
                        list1 = new ArrayList<>();
                        for (JsonElement element1 : jsonAsArray(__fieldName, __entry.getValue())) {
                            list1.add(jsonAsString(__fieldName, element1));
                        }
                    }

                    // The value is put even when null, so the key is present in responseData with
                    // a null value.
                    this.responseData.put(__fieldName, list1);
                    break;
                }

                case "message": {
                    this.responseData.put(__fieldName, jsonAsString(__fieldName, __entry.getValue()));
                    break;
                }

                // Any key other than __typename, field or message aborts the whole error object.
                default: {
                    throw new com.shopify.graphql.support.SchemaViolationError(this, __fieldName, __entry.getValue());
                }
            }
        }
    }
}
