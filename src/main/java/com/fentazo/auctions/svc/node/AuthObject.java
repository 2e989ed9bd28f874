/*
 * Holds a sign-in or sign-up reply; hasMessage treats a null and an empty message alike, so
 * callers can test it before showing any text.
 */
package com.fentazo.auctions.svc.node;

/**
 * The server's answer to signing in or signing up: the access token, or a message.
 */
public class AuthObject {
    public String access_token;
    protected String message;
    protected boolean disallow_auto_login;

    public boolean disallowAutoLogin() {
        return disallow_auto_login;
    }

    public String getMessage() {
        return message;
    }

    public boolean hasMessage() {
        return message != null && !message.isEmpty();
    }
}
