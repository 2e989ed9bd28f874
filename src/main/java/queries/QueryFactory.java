/*
 * Wraps whatever the definition writes into one builder between query{ and }; a definition that
 * writes shop{name} yields query{shop{name}}.
 */
package queries;

import query.QueryDefinition;

import schema.Query;

/**
 * Builds a storefront query from the definition that writes its root selection.
 */
public final class QueryFactory {
    private QueryFactory() {
    }

    public static Query create(QueryDefinition definition) {
        StringBuilder builder = new StringBuilder("query{");
        definition.define(new query.Query(builder, 0));
        builder.append('}');
        return new Query(builder.toString());
    }
}
