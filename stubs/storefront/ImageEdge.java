// Stands in for Shopify Buy3's Storefront.ImageEdge response type (Buy3 is not served) under the name storefront.ImageEdge; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ImageEdge of the storefront API. */
public class ImageEdge extends AbstractResponse<ImageEdge> {
    @Override
    public boolean unwrapsToObject(String key) {
        return "node".equals(key);
    }
}
