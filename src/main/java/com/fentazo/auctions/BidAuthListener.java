/*
 * One call with no arguments; the implementing screen decides what to reload.
 */
package com.fentazo.auctions;

/**
 * Screen told when the user has logged in from a bid prompt, so it can reload what it shows.
 */
public interface BidAuthListener {

    void userLoggedIn();
}
