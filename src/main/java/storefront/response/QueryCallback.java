/*
 * Callback pair for a storefront call; onResponse takes the parent storefront.QueryResponse type,
 * not this package's subclass.
 */
package storefront.response;

import graphql.GraphError;

import storefront.QueryResponse;

/**
 * Receives the outcome of a storefront call: the parsed response, or the error that kept it from
 * being read.
 */
public interface QueryCallback {
    void onResponse(QueryResponse response);

    void onError(GraphError error);
}
