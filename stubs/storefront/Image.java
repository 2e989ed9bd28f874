// Stands in for Shopify Buy3's Storefront.Image response type (Buy3 is not served) under the name storefront.Image; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A Image of the storefront API. */
public class Image extends AbstractResponse<Image> {
    @Override
    public boolean unwrapsToObject(String key) {
        return false;
    }
}
