/*
 * Mutable holder of a filter's query.
 */
package app.products;

/**
 * A filter of the shop's product list: the query text that a product request takes over.
 */
public final class ConnectivityListener {
    public Object query;
}
