package com.fentazo.auctions;

/**
 * Activity that hosts the Azure sign-in screen and the profile screens.
 */
public interface AuthHost extends UserProfileCallbacks {
}
