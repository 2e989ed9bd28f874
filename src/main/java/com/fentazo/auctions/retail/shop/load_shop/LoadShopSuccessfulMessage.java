/*
 * Immutable event. The currency code is stored exactly as given, with no check of its form.
 */
package com.fentazo.auctions.retail.shop.load_shop;


/**
 * Posted on the EventBus with the shop's settings: the code of the currency its prices are in.
 */
public class LoadShopSuccessfulMessage {

    public final String currencyCode;

    public LoadShopSuccessfulMessage(String currencyCode) {
        this.currencyCode = currencyCode;
    }
}
