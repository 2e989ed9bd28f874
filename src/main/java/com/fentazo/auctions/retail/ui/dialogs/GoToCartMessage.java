package com.fentazo.auctions.retail.ui.dialogs;

/**
 * Posted on the EventBus when the user asks to see the shopping cart; RetailActivity shows it.
 */
public class GoToCartMessage {
}
