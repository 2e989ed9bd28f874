/*
 * Carries an AuthObject in a final public field, set once by the constructor, for receivers to
 * read directly.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuthObject;

/**
 * Posted when sign-in is refused because the e-mail address is not verified yet.
 */
public class LoginEmailVerificationFailureEvent {
    public final AuthObject authObject;

    public LoginEmailVerificationFailureEvent(AuthObject authObject) {
        this.authObject = authObject;
    }
}
