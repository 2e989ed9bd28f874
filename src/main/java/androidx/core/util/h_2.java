package androidx.core.util;

import query.Query;

/**
 * Merged callback that writes storefront query fields; the kind picks which selection it writes
 * (kind 8: the fields of a Product that the retail screens map into a RetailProduct).
 */
public final class h_2 {

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    /**
     * Writes this kind's selection into the query. Kind 8 selects the product's id, title,
     * description, its first image's originalSrc and its first variant's price and compareAtPrice.
     */
    public void m(Query query) {
        switch (kind) {
            case 8:
            default:
                query.startField("id");
                query.startField("title");
                query.startField("description");
                query.startField("images(first:1){edges{node{originalSrc}}}");
                query.startField("variants(first:1){edges{node{price compareAtPrice}}}");
                return;
        }
    }
}
