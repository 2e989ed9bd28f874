/*
 * A shared parser for several list-like shapes. kind tells the caller which shape it has, since
 * every shape is read the same way.
 */
package storefront.response;

import com.google.gson.JsonObject;

import graphql.GraphObject;

/**
 * Parses a list-like storefront object of several shapes (articles, blogs, a customer); kind says which, and every field is kept as a plain value.
 */
public final class ListResponse extends GraphObject {
    public final int kind;

    public ListResponse(JsonObject fields, int kind) {
        // kind is assigned before the fields are read.
        this.kind = kind;
        putPlainFields(fields);
    }

    /** Where the callers give a third value, the fields are read the same way. */
    public ListResponse(JsonObject fields, int kind, int firstSelection) {
        // Delegates to the first constructor, so it stores kind and reads the fields as that one
        // does.
        this(fields, kind);
    }
}
