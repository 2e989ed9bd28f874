/*
 * Immutable event. The list reference is final but points to the caller's list, not a copy, so
 * later changes to that list show through.
 */
package com.fentazo.auctions.retail.shop.product_pager;

import com.fentazo.auctions.retail.entities.RetailProduct;

import java.util.List;

/**
 * Posted on the EventBus with the next page of products.
 */
public class LoadProductsSuccessfulMessage {

    public final List<RetailProduct> products;

    public LoadProductsSuccessfulMessage(List<RetailProduct> products) {
        this.products = products;
    }
}
