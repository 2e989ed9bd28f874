// Stands in for Shopify Buy3's Storefront.ProductConnection response type (Buy3 is not served) under the name storefront.CancelDialogListener; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ProductConnection of the storefront API. */
public class CancelDialogListener extends AbstractResponse<CancelDialogListener> {
    @Override
    public boolean unwrapsToObject(String key) {
        return "edges".equals(key) || "pageInfo".equals(key);
    }
}
