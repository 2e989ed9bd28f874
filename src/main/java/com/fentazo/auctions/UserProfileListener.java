/*
 * Apart from the profile event, the callbacks carry only strings: two error texts, a card token,
 * card and merchant ids with a brand, or a session id.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.event.UserProfileRefreshedEvent;

/**
 * Host of the account editors: follows profile reloads and hears the authorisation and card
 * processor outcomes of a card it registers.
 */
public interface UserProfileListener {

    void onEventMainThread(UserProfileRefreshedEvent event);

    void onAuthorizationError(String errorMessage, String message);

    void onCardTokenReceived(String cardToken);

    void onCardConnectSuccess(String cardId, String merchantId, String brand);

    void onSessionIdReceived(String sessionId);
}
