/*
 * Holds the registered CreditCardEntry; creditCard and card are two names for the same reference,
 * and both are set here.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.CreditCardEntry;

/**
 * Posted with the registered credit card.
 */
public class RegisterCreditCardSuccessEvent {
    public final CreditCardEntry creditCard;
    public final CreditCardEntry card;

    public RegisterCreditCardSuccessEvent(CreditCardEntry creditCard) {
        this.creditCard = creditCard;
        this.card = creditCard;
    }
}
