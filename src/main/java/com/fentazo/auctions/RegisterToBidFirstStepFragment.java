/*
 * The argument key is the base class's STORAGE_KEY, so a value stored under either name is read
 * under the other.
 */
package com.fentazo.auctions;

/**
 * Base of the first register-to-bid step (contact details, shipping or pickup). The auction the
 * user registers for is passed in the arguments under {@link #ARG_AUCTION_SUMMARY}.
 */
public abstract class RegisterToBidFirstStepFragment extends BidderRegistrationBaseFragment {

    public static final String ARG_AUCTION_SUMMARY = STORAGE_KEY;
}
