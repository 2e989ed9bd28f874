// Stands in for a generated Shopify storefront query class (a selection over a StringBuilder) as androidx.core.util.i_2 builds it under the name query.Query.
package query;

import graphql.AbstractQuery;

/** A selection written into a shared builder; the kind says which storefront type it selects. */
public class Query extends AbstractQuery {
    public final int kind;

    public Query(StringBuilder builder, int kind) {
        super(builder);
        this.kind = kind;
    }
}
