// Stands in for Shopify's GraphQL ID under the name graphql.GraphId (its text in value).
package graphql;

/** The id of a storefront object. */
public class GraphId {
    public final String value;

    public GraphId(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
