/*
 * One callback carries either a card token or an error text, told apart by hasError.
 */
package com.fentazo.auctions.util;

/**
 * Receives the CardConnect answer for a card: the token, or the error message when hasError.
 */
public interface OnCardConnectCallback {
    void onCardConnectTokenReceived(String tokenOrError, boolean hasError);
}
