package com.fentazo.auctions.retail.shop.product_filter;


/**
 * Posted (sticky) on the EventBus when the user applies new product filters; the list reloads from its first page.
 */
public class FiltersAppliedMessage {

}
