/*
 * There are two overloads of onEventMainThread, told apart by the type of event passed: one for
 * success and one for failure.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.event.UserProfileRefreshErrorEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;

/**
 * Host of the profile screens: told when the signed-in user's profile was reloaded or failed to.
 */
public interface UserProfileCallbacks {

    void onEventMainThread(UserProfileRefreshedEvent event);

    void onEventMainThread(UserProfileRefreshErrorEvent event);
}
