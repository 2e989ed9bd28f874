/*
 * A marker with no data; its arrival alone is the signal.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the user signed in.
 */
public class LoginSuccessEvent {

    public LoginSuccessEvent() {
    }
}
