/*
 * Only type is fixed at construction. position and product are public and mutable, and stay 0 or
 * null unless the poster sets the one its type uses.
 */
package com.fentazo.auctions.retail.shop.cart;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

/**
 * Posted on the EventBus when the cart changes: type 1 an item added, 2 an item removed (at position), 4 a quantity changed (of product).
 */
public class CartUpdatedMessage {

    public final int type;

    /** Position in the cart of the removed item (type 2). */
    public int position;

    /** The cart entry whose quantity changed (type 4). */
    public RetailProductDetails product;

    public CartUpdatedMessage(int type) {
        this.type = type;
    }
}
