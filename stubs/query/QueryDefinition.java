// Stands in for Shopify GraphQL support's query-definition callback, as androidx.core.util.i_2 implements it under the name query.QueryDefinition.
package query;

/** Writes the fields of a query into the query being built. */
public interface QueryDefinition {
    void define(Query query);
}
