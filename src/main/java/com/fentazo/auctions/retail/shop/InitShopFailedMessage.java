/*
 * Immutable event. errorMessage is typed Object, so a subscriber must check its type before
 * showing it as text.
 */
package com.fentazo.auctions.retail.shop;


/**
 * Posted on the EventBus when the shop could not be set up; carries the error text.
 */
public class InitShopFailedMessage {

    public final Object errorMessage;

    public InitShopFailedMessage(Object errorMessage) {
        this.errorMessage = errorMessage;
    }
}
