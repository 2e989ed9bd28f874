/*
 * All five methods return nothing. onEventMainThread gets the event object, onMessage gets a text,
 * and the other three take no data.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.event.UserProfileRefreshedEvent;

/**
 * Host of a bid or registration flow: it hears the refreshed profile (registrations and bids)
 * and the outcome of the bid dialog.
 */
public interface RegistrationCallbacks {

    void onEventMainThread(UserProfileRefreshedEvent event);

    void onCancel();

    void onRetry();

    void onMessage(String message);

    void onDismiss();
}
