// The app's shop cart, under the minified name androidx.appcompat.app.h_2 that the retail screens use: its line items (k), the storefront client it checks out through, and its lookups.
package androidx.appcompat.app;

import androidx.compose.material.t4_2;

import app.retail.callbacks.RetailCallback;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

import graphql.AbstractQuery;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import storefront.Task;

/** The shop's cart: the products chosen, each with its quantity. */
public class h_2 {
    /** The cart's line items (RetailProductDetails). */
    public final List<RetailProductDetails> k = new ArrayList<>();

    /** The storefront client the checkout is created through. */
    public t4_2 graphClient;

    /** The cart's entry for the given product, or null. */
    public RetailProductDetails A(String itemId) {
        // Scans in list order, so when two entries share an id the first one is returned; no match
        // gives null.
        for (RetailProductDetails item : k) {
            if (item.getItemId().equals(itemId)) {
                return item;
            }
        }
        return null;
    }

    /** The sum of the line items' prices. */
    public BigDecimal O() {
        // Starting from BigDecimal.ZERO makes an empty cart total zero rather than null; the
        // additions stay exact, e.g. 19.99 plus 5.01 gives 25.00.
        BigDecimal total = BigDecimal.ZERO;
        for (RetailProductDetails item : k) {
            total = total.add(item.getTotalPrice());
        }
        return total;
    }

    /** Creates the checkout of the cart (see updateCart). */
    public void E() {
        // Only forwards to updateCart, so E and updateCart send the same request.
        updateCart();
    }

    /**
     * Sends the cart's line items to the storefront as a new checkout; the result arrives as a
     * LoadCheckoutSuccessfulMessage (with the checkout's web address) or LoadCheckoutFailedMessage.
     */
    public void updateCart() {
        // Builds the mutation text by hand: each line item becomes {variantId:"...",quantity:n}
        // with commas between them, e.g. two items give lineItems:[{...},{...}], and an empty cart
        // sends lineItems:[].
        StringBuilder builder = new StringBuilder("mutation{checkoutCreate(input:{lineItems:[");
        for (int i = 0; i < k.size(); i++) {
            RetailProductDetails item = k.get(i);
            if (i > 0) {
                builder.append(',');
            }
            builder.append("{variantId:");
            // appendQuotedString writes the variant id as a quoted string literal inside the query
            // text.
            AbstractQuery.appendQuotedString(builder, item.getVariantId());
            builder.append(",quantity:").append(item.getQuantity()).append('}');
        }
        builder.append("]}){checkout{id,webUrl},userErrors{field,message}}}");
        // graphClient must be set before this runs, or the call throws NullPointerException.
        graphClient.i(new Task(builder.toString(), true)).b(new RetailCallback(0, graphClient));
    }
}
