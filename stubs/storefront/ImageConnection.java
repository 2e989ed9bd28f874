// Stands in for Shopify Buy3's Storefront.ImageConnection response type (Buy3 is not served) under the name storefront.ImageConnection; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ImageConnection of the storefront API. */
public class ImageConnection extends AbstractResponse<ImageConnection> {
    @Override
    public boolean unwrapsToObject(String key) {
        // pageInfo gives false in this stub, unlike Buy3's ImageConnection, where pageInfo unwraps
        // to an object.
        return "edges".equals(key);
    }
}
