/*
 * A shared parser for several domain-like shapes. Callers tell them apart by kind, because the
 * fields are read the same way for every kind.
 */
package storefront.response;

import com.google.gson.JsonObject;

import graphql.GraphObject;

/**
 * Parses a domain-like storefront object of several shapes (the primary domain, the product types); kind says which, and every field is kept as a plain value.
 */
public final class DomainListResponse extends GraphObject {
    public final int kind;

    public DomainListResponse(JsonObject fields, int kind) {
        // kind is assigned before the fields are read.
        this.kind = kind;
        putPlainFields(fields);
    }

    /** Where the callers give a third value, the fields are read the same way. */
    public DomainListResponse(JsonObject fields, int kind, int firstSelection) {
        // The third constructor delegates, so it stores kind and reads the fields exactly as the
        // first one does.
        this(fields, kind);
    }
}
