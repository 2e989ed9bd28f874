/*
 * Both fields are set from the one argument, so creditCard and card always refer to the same
 * object.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CreditCardEntry;

/**
 * Posted with the edited credit card.
 */
public class EditCardSuccessEvent {
    public final CreditCardEntry creditCard;
    public final CreditCardEntry card;

    public EditCardSuccessEvent(CreditCardEntry creditCard) {
        this.creditCard = creditCard;
        this.card = creditCard;
    }
}
