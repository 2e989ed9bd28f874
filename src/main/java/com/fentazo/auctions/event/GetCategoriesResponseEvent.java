/*
 * Wraps one CategoriesResponse in a final public field that the constructor stores as given.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CategoriesResponse;

/**
 * Posted with the loaded categories.
 */
public class GetCategoriesResponseEvent {
    public final CategoriesResponse response;

    public GetCategoriesResponseEvent(CategoriesResponse response) {
        this.response = response;
    }
}
