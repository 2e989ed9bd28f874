/*
 * Has no state; its type alone reports the password change.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the password was changed.
 */
public class UserChangePasswordSuccessEvent {

    public UserChangePasswordSuccessEvent() {
    }
}
