// Stands in for Shopify Buy3's Storefront.ProductVariantEdge response type (Buy3 is not served) under the name storefront.ProductVariantEdge; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ProductVariantEdge of the storefront API. */
public class ProductVariantEdge extends AbstractResponse<ProductVariantEdge> {
    @Override
    public boolean unwrapsToObject(String key) {
        return "node".equals(key);
    }
}
