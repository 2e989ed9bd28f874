package storefront.response;

/**
 * Single-method callback that receives a QueryResponse, so a lambda can implement it.
 */
public interface ResultCallback {
    /**
     * Called with a response.
     */
    void accept(QueryResponse response);
}
