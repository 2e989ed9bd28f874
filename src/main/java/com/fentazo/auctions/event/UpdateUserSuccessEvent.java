/*
 * An empty marker type; sending one is the whole notification.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the user profile was updated.
 */
public class UpdateUserSuccessEvent {

    public UpdateUserSuccessEvent() {
    }
}
