package com.fentazo.auctions;

/**
 * Host of the register-to-bid steps (BidderRegistrationActivity): the steps require it at attach
 * time and reach the activity through it.
 */
public interface RegistrationStepListener extends BidderRegistrationCallbacks, EmptyMarkerC {
}
