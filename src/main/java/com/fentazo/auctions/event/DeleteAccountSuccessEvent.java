/*
 * Carries no data; receiving the type is the whole signal.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the user account was deleted.
 */
public class DeleteAccountSuccessEvent {

    public DeleteAccountSuccessEvent() {
    }
}
