/*
 * Carries no data; the type alone signals that the deletion succeeded.
 */
package com.fentazo.auctions.event;

/**
 * Posted when a lot group was deleted.
 */
public class DeleteGroupResponseEvent {

    public DeleteGroupResponseEvent() {
    }
}
