// Stands in for Shopify Buy3's Storefront.ProductVariant response type (Buy3 is not served) under the name storefront.ProductVariant; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ProductVariant of the storefront API. */
public class ProductVariant extends AbstractResponse<ProductVariant> {
    @Override
    public boolean unwrapsToObject(String key) {
        // Always false in this stub, while Buy3's ProductVariant unwraps object fields such as
        // product and image.
        return false;
    }
}
