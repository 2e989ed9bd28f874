// Stands in for Shopify Buy3's GraphError (Buy3 is not served) under the name graphql.GraphError: one error of a GraphQL response.
package graphql;

/** An error reported by the storefront API. */
public class GraphError {
    public final String message;

    public GraphError(String message) {
        this.message = message;
    }
}
