/*
 * Serves only as a namespace. The private constructor keeps it from being instantiated, and its
 * nested message class carries no data.
 */
package com.fentazo.auctions.retail.ui.dialogs;

/**
 * Messages sent from the empty-cart dialog.
 */
public final class DialogEmptyCart {

    private DialogEmptyCart() {
    }

    /**
     * Posted on the EventBus when the user wants to browse the shop's products; RetailActivity
     * shows the product list.
     */
    public static class BrowseRetailMessage {
    }
}
