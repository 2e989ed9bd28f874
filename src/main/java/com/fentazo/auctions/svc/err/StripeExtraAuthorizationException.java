/*
 * Built by ServerException.createInstance for STRIPE-EXTRA-AUTHORIZATION; the data for the extra
 * step stays in the ErrorMessage from getErrorMsg.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * The card payment needs an extra authorization step; the error message carries its client secret.
 */
public class StripeExtraAuthorizationException extends ServerException {
    public StripeExtraAuthorizationException(ErrorMessage errorMsg) {
        super(errorMsg);
    }
}
