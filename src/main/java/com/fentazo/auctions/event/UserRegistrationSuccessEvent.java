/*
 * Holds the new account's AuthObject in a final public field set once by the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuthObject;

/**
 * Posted with the sign-in data of the newly created account.
 */
public class UserRegistrationSuccessEvent {
    public final AuthObject authObject;

    public UserRegistrationSuccessEvent(AuthObject authObject) {
        this.authObject = authObject;
    }
}
