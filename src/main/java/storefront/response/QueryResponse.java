/*
 * Subclass of storefront.QueryResponse that adds nothing and forwards data and the error list to
 * the parent constructor.
 */
package storefront.response;

import graphql.GraphError;

import java.util.List;

/**
 * The result of a storefront call as the completion callbacks of this package receive it.
 */
public class QueryResponse extends storefront.QueryResponse {
    public QueryResponse(Object data, List<GraphError> errors) {
        super(data, errors);
    }
}
