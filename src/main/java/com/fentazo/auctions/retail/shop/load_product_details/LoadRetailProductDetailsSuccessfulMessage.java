/*
 * Immutable event. The reference to the loaded details is final, but the RetailProductDetails it
 * points to stays mutable through its setters.
 */
package com.fentazo.auctions.retail.shop.load_product_details;

import com.fentazo.auctions.retail.entities.RetailProductDetails;

/**
 * Posted on the EventBus with the details of the product that was loaded.
 */
public class LoadRetailProductDetailsSuccessfulMessage {

    public final RetailProductDetails productDetails;

    public LoadRetailProductDetailsSuccessfulMessage(RetailProductDetails productDetails) {
        this.productDetails = productDetails;
    }
}
