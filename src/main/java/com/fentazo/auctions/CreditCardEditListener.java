package com.fentazo.auctions;

/**
 * Host of the card forms: registers a new card, edits one or deletes one.
 */
public interface CreditCardEditListener extends CardEditListener, CardEntryListener {
}
