/*
 * Built by ServerException.createInstance for the MAX-SPENDABLE-EXCEEDED class; getErrorMsg
 * returns the full ErrorMessage.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * The server refused a bid because it goes over the user's maximum spend.
 */
public class MaxSpendableException extends ServerException {
    public MaxSpendableException(ErrorMessage errorMsg) {
        super(errorMsg);
    }
}
