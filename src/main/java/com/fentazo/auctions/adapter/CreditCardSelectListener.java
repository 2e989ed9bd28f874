package com.fentazo.auctions.adapter;

/**
 * Screen that owns a card list (CardAndMockupAdapter) and handles what its card rows report.
 */
public interface CreditCardSelectListener {
}
