package com.fentazo.auctions;

/**
 * Headless fragment (tag "h5") that the sign-in screen adds for a signed-in user: it loads the
 * user's profile once and hands it to the host's {@link CustomerDetailsCallback}.
 */
public class RegisteredUserStateFragment extends UserProfileFragment2 {
}
