/*
 * Serialized as the delete-account body; the one-argument constructor leaves password null for
 * accounts that sign in without one.
 */
package com.fentazo.auctions.svc.node;

/**
 * The body of a delete-account request; the password is left out for social accounts.
 */
public class DeleteAccountRequest {
    public boolean confirm;
    public String password;

    public DeleteAccountRequest(boolean confirm) {
        this(confirm, null);
    }

    public DeleteAccountRequest(boolean confirm, String password) {
        this.confirm = confirm;
        this.password = password;
    }
}
