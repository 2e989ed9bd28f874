/*
 * Each form's submitted data reaches the host through its own call: a registration request, a
 * single shipping address entry or a customer update request.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.svc.node.UserRegistrationRequest;

/**
 * Host of the account forms (sign-up, address and personal details editors): receives what the
 * user submitted.
 */
public interface AuthListener {

    void registerUser(UserRegistrationRequest request);

    void addShippingAddress(AddressEntry address);

    void updateCustomer(UpdateCustomerRequest request);
}
