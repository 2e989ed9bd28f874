/*
 * Immutable event. Its error is typed Object, so a subscriber has to check what it holds before
 * showing it.
 */
package com.fentazo.auctions.retail.shop.cart.load_checkout_url;


/**
 * Posted on the EventBus when no checkout could be created for the cart; carries the error text.
 */
public class LoadCheckoutFailedMessage {

    public final Object errorMessage;

    public LoadCheckoutFailedMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
}
