/*
 * Maps a server ErrorMessage to an exception class by its errorClass, so callers can catch
 * particular refusals while every other error stays a plain ServerException. The ErrorMessage's
 * message becomes the exception text, and the whole object stays reachable through getErrorMsg.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * An error answered by the auction server, with the server's error message; createInstance picks
 * the subclass that matches the error's class.
 */
public class ServerException extends Exception {
    public static final String ERROR_AUCTION_REGISTRATION_REQUIRED = "AUCTION-REGISTRATION-REQUIRED";
    public static final String ERROR_MAX_SPENDABLE = "MAX-SPENDABLE-EXCEEDED";
    public static final String ERROR_POSTAL_CODE = "INVALID-POSTAL-CODE";
    public static final String ERROR_STRIPE_EXTRA_AUTHORIZATION = "STRIPE-EXTRA-AUTHORIZATION";

    private final ErrorMessage mErrorMsg;

    public ServerException(ErrorMessage errorMsg) {
        // errorMsg must not be null: getMessage is called on it before anything else, so a null
        // throws NullPointerException.
        super(errorMsg.getMessage());
        mErrorMsg = errorMsg;
    }

    public static ServerException createInstance(ErrorMessage errorMsg) {
        String errorClass = errorMsg.errorClass;
        // The constant is on the left of equals, so a null errorClass matches nothing. Matching is
        // exact and case-sensitive: "max-spendable-exceeded" in lower case falls through to the
        // plain class.
        if (ERROR_AUCTION_REGISTRATION_REQUIRED.equals(errorClass)) {
            return new AuctionRegistrationRequiredException(errorMsg);
        } else if (ERROR_MAX_SPENDABLE.equals(errorClass)) {
            return new MaxSpendableException(errorMsg);
        } else if (ERROR_POSTAL_CODE.equals(errorClass)) {
            return new PostalCodeException(errorMsg);
        } else if (ERROR_STRIPE_EXTRA_AUTHORIZATION.equals(errorClass)) {
            return new StripeExtraAuthorizationException(errorMsg);
        }
        // Any other class ends here, including STATUS-CHECK-DISABLED, which GetAblyStatusJob tests
        // by string.
        return new ServerException(errorMsg);
    }

    public ErrorMessage getErrorMsg() {
        return mErrorMsg;
    }
}
