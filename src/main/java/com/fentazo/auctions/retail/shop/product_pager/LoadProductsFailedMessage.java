/*
 * Immutable event. Its single field is named error rather than errorMessage and is an Object fixed
 * at construction.
 */
package com.fentazo.auctions.retail.shop.product_pager;


/**
 * Posted on the EventBus when a page of products could not be loaded; carries the error text.
 */
public class LoadProductsFailedMessage {

    public final Object error;

    public LoadProductsFailedMessage(Object error) {
        this.error = error;
    }
}
