/*
 * Immutable event whose error field is an Object set once at construction; each subscriber decides
 * how to render it.
 */
package com.fentazo.auctions.retail.shop.load_product_details;


/**
 * Posted on the EventBus when a product's details could not be loaded; carries the error text.
 */
public class LoadRetailProductDetailsFailedMessage {

    public final Object errorMessage;

    public LoadRetailProductDetailsFailedMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
}
