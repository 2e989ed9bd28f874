/*
 * Carries no fields; receivers react only to its type.
 */
package com.fentazo.auctions.event;

/**
 * Posted when the user signed out.
 */
public class LogoutEvent {

    public LogoutEvent() {
    }
}
