/*
 * Declares the login and password actions the host performs; the register-to-bid click comes from
 * RegisterToBidClickListener.
 */
package com.fentazo.auctions;

/**
 * Host of the sign-in screens: signs in, resets or changes the password and deletes the account.
 */
public interface AuthCallbacks extends RegisterToBidClickListener {

    void login(String email, String password);

    void resetPassword(String email);

    void changePassword(String email, String password, String confirmPassword);
}
