// Stands in for Shopify Buy3's Storefront.PageInfo response type (Buy3 is not served) under the name storefront.PageInfo; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A PageInfo of the storefront API. */
public class PageInfo extends AbstractResponse<PageInfo> {
    @Override
    public boolean unwrapsToObject(String key) {
        return false;
    }
}
