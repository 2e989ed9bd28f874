package com.fentazo.auctions;

/**
 * The first register-to-bid step of builds without a branded one: the BidderRegistrationFragment
 * form.
 */
public class StandardRegisterToBidFirstStepFragment extends BidderRegistrationFragment {
}
