/*
 * A signal without data; only its type tells receivers anything.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a search was saved.
 */
public class SaveSearchSuccessEvent {

    public SaveSearchSuccessEvent() {
    }
}
