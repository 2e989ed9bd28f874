/*
 * The constructor copies its single id into both fields, so creditCardId and cardId always hold
 * the same value.
 */
package com.fentazo.auctions.event;

/**
 * Posted with the id of the deleted credit card.
 */
public class DeleteCreditCardSuccessEvent {
    public final String creditCardId;
    public final String cardId;

    public DeleteCreditCardSuccessEvent(String creditCardId) {
        this.creditCardId = creditCardId;
        this.cardId = creditCardId;
    }
}
