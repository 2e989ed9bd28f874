/*
 * One call that takes the card's id string; the host does the confirming.
 */
package com.fentazo.auctions;

/**
 * Asks the host to confirm and delete a card.
 */
public interface CreditCardDeleteListener {

    void confirmDeleteCreditCard(String cardId);
}
