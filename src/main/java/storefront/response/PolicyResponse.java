/*
 * Wraps a storefront node whose only special case is a Product: fromJson sends a Product to
 * ProductResponse and builds a PolicyResponse for every other type, with every field kept as a
 * plain value.
 */
package storefront.response;

import com.google.gson.JsonObject;

import graphql.GraphObject;

import storefront.GraphNode;

/**
 * Parses a shop policy (privacy, refund, terms of service), keeping every field as a plain value;
 * fromJson reads any node by its __typename.
 */
public final class PolicyResponse extends GraphObject implements GraphNode {
    public final int kind;

    public PolicyResponse(JsonObject fields, int kind) {
        this.kind = kind;
        putPlainFields(fields);
    }

    /** Reads a node: a Product as a ProductResponse, any other type field by field. */
    public static GraphNode fromJson(JsonObject fields) throws com.shopify.graphql.support.SchemaViolationError {
        // The has check comes before get, so a node with no __typename field takes the
        // PolicyResponse path instead of failing; such nodes get a kind of 0.
        if (fields.has("__typename") && "Product".equals(fields.get("__typename").getAsString())) {
            return new ProductResponse(fields);
        }
        return new PolicyResponse(fields, 0);
    }
}
