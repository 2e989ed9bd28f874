// Stands in for Shopify Buy3's Storefront.ProductVariantConnection response type (Buy3 is not served) under the name storefront.ProductVariantConnection; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ProductVariantConnection of the storefront API. */
public class ProductVariantConnection extends AbstractResponse<ProductVariantConnection> {
    @Override
    public boolean unwrapsToObject(String key) {
        // pageInfo gives false in this stub, unlike Buy3's ProductVariantConnection, where
        // pageInfo unwraps to an object.
        return "edges".equals(key);
    }
}
