/*
 * Static helpers for sign-up. One copies six profile fields from an update request into a
 * registration request, changing that request in place and returning it. The other builds a
 * tokenized card through PaymentProcessorUtil, using the application's user controller and
 * context.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.TokenizedCreditCard;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;

import app.broadcast.UserController;

/**
 * Helper methods for adapting a customer update request to a user registration request and for
 * creating tokenized credit cards.
 */
public class RegistrationRequestHelper {

    /**
     * Overwrites the six fields even when the source values are null and leaves all other fields
     * of the registration request unchanged.
     */
    public static UserRegistrationRequest adaptRegistrationRequest(UserRegistrationRequest userRegistrationRequest, UpdateCustomerRequest updateCustomerRequest) {
        userRegistrationRequest.username_alias = updateCustomerRequest.username_alias;
        userRegistrationRequest.company_name = updateCustomerRequest.company_name;
        userRegistrationRequest.family_name = updateCustomerRequest.family_name;
        userRegistrationRequest.given_name = updateCustomerRequest.given_name;
        userRegistrationRequest.preferred_payment_method = updateCustomerRequest.preferred_payment_method;
        userRegistrationRequest.phone_number = updateCustomerRequest.phone_number;

        return userRegistrationRequest;
    }

    /**
     * Any exception from tokenization propagates to the caller. Note that the argument order
     * passed to getTokenizedCreditCard is card, expiration, guid.
     */
    public static TokenizedCreditCard createTokenizedCreditCard(Card card,
                                                                String guid,
                                                                String expiration) throws Exception {
        UserController userController = BaseApplication.getAppInstance().getUserController();
        PaymentProcessorUtil processorUtil =
                new PaymentProcessorUtil(BaseApplication.getAppInstance().getApplicationContext(),
                        userController);

        TokenizedCreditCard creditCard = processorUtil.getTokenizedCreditCard(card, expiration, guid);

        // Attaches the card's customer data together with the payment service that the returned
        // card reports.
        creditCard.setCustomerData(card, creditCard.getPaymentService());

        return creditCard;
    }

}
