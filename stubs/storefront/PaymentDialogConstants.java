// Stands in for Shopify Buy3's Storefront.ProductEdge response type (Buy3 is not served) under the name storefront.PaymentDialogConstants; values are read with get(field).
package storefront;

import com.shopify.graphql.support.AbstractResponse;

/** A ProductEdge of the storefront API. */
public class PaymentDialogConstants extends AbstractResponse<PaymentDialogConstants> {
    @Override
    public boolean unwrapsToObject(String key) {
        return "node".equals(key);
    }
}
