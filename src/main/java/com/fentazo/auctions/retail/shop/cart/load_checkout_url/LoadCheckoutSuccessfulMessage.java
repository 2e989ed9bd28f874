/*
 * Immutable event pairing a checkout id with its address. Both are set once in the constructor,
 * unchecked, so either may be null.
 */
package com.fentazo.auctions.retail.shop.cart.load_checkout_url;


/**
 * Posted on the EventBus with the id and the web address of the checkout created for the cart.
 */
public class LoadCheckoutSuccessfulMessage {

    public final String checkoutId;
    public final String url;

    public LoadCheckoutSuccessfulMessage(String checkoutId, String url) {
        this.checkoutId = checkoutId;
        this.url = url;
    }
}
