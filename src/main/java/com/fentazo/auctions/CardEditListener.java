/*
 * Both calls name the card by its id string; the update also carries the edit request.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.EditCreditCardRequest;

/**
 * Host of the card editor: saves the edited card or asks to delete it.
 */
public interface CardEditListener {

    void updateCreditCard(EditCreditCardRequest request, String cardId);

    void confirmDeleteCreditCard(String cardId);
}
