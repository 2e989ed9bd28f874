/*
 * Writes one of two fixed field selections into a storefront Query, picked by the kind given at
 * construction: kind 17 writes the shop's payment-settings selection as a single field, and every
 * other kind writes the product fields.
 */
package androidx.core.util;

import query.Query;

/**
 * Merged callback that writes storefront query fields; the kind picks which selection it writes
 * (kind 8: the fields of a Product that the retail screens map into a RetailProduct; kind 17: the
 * shop's settings that the retail screens read when the shop is set up).
 */
public final class h_2 {

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    /**
     * Writes this kind's selection into the query. Kind 8 selects the product's id, title,
     * description (plain and HTML), its images' originalSrc and its first variant's id,
     * availability, stock, price and compareAtPrice; kind 17 the shop's currency.
     */
    public void m(Query query) {
        switch (kind) {
            case 17:
                query.startField("shop{paymentSettings{currencyCode}}");
                return;
            case 8:
            // Kind 8 shares the default branch, so any kind other than 17, e.g. 3, also writes the
            // product selection.
            default:
                query.startField("id");
                query.startField("title");
                query.startField("description");
                query.startField("descriptionHtml");
                query.startField("images(first:10){edges{node{originalSrc}}}");
                // Only the first variant is asked for, so its id, stock and prices stand for the
                // whole product; images stop at ten.
                query.startField("variants(first:1){edges{node{id availableForSale quantityAvailable price compareAtPrice}}}");
                return;
        }
    }
}
