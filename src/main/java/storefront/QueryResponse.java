/*
 * An immutable pair of a parsed data root and the server's error list, kept exactly as given.
 * Callers cast data according to whether the task was a mutation.
 */
package storefront;

import graphql.GraphError;

import java.util.List;

/**
 * The result of a storefront query or mutation: its data root (a QueryRootResponse or a
 * MutationResponse) and the errors that the server reported.
 */
public class QueryResponse {
    public final Object data;
    public final List<GraphError> errors;

    public QueryResponse(Object data, List<GraphError> errors) {
        this.data = data;
        this.errors = errors;
    }
}
