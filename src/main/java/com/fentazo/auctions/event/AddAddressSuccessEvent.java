/*
 * Carries no data; receiving the type is the whole message.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a shipping address was added.
 */
public class AddAddressSuccessEvent {

    public AddAddressSuccessEvent() {
    }
}
