package com.fentazo.auctions.retail.shop;


/**
 * Posted on the EventBus once the shop is set up and its products can be shown.
 */
public class InitShopSuccessfulMessage {

}
