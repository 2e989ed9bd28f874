/*
 * One callback. The password is passed on as entered, and no checks are made here.
 */
package com.fentazo.auctions;

/**
 * Host of the delete-account screen: asks the user to confirm, then deletes the account with the
 * password entered.
 */
public interface RegisterToBidClickListener {

    void confirmDeleteAccount(String password);
}
