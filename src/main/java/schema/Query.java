/*
 * Wraps the text of a query as a Task whose mutation flag is always false.
 */
package schema;

import storefront.Task;

/**
 * A storefront query (the text of a GraphQL query operation).
 */
public class Query extends Task {
    public Query(String text) {
        super(text, false);
    }
}
