package storefront.response;

/**
 * Single-method callback that receives the QueryResponse on completion, so a lambda can implement
 * it.
 */
public interface CompletionCallback {
    /**
     * @param response the {@link QueryResponse} passed on completion.
     */
    void onComplete(QueryResponse response);
}
