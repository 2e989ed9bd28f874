/*
 * Immutable event that holds the failure as an untyped Object, set once when it is built.
 */
package com.fentazo.auctions.retail.shop.load_shop;


/**
 * Posted on the EventBus when the shop's settings could not be loaded; carries the error text.
 */
public class LoadShopFailedMessage {

    public final Object errorMessage;

    public LoadShopFailedMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
}
