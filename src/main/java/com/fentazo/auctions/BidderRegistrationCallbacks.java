package com.fentazo.auctions;

/**
 * Activity that hosts the registration steps (account creation or registering to bid); the steps
 * require it at attach time and follow the profile reloads it receives.
 */
public interface BidderRegistrationCallbacks extends UserProfileCallbacks {
}
