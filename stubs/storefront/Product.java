// Stands in for Shopify Buy3's Storefront.Product response type (Buy3 is not served) under the name storefront.Product; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A Product of the storefront API. */
public class Product extends AbstractResponse<Product> {
    @Override
    public boolean unwrapsToObject(String key) {
        // Only images and variants count in this stub, while Buy3's Product also unwraps
        // collections and options to objects.
        return "images".equals(key) || "variants".equals(key);
    }
}
