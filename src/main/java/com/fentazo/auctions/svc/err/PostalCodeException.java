/*
 * Chosen by ServerException.createInstance when the error class is INVALID-POSTAL-CODE; its
 * message comes from the ErrorMessage.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * The server refused an address because of its postal code.
 */
public class PostalCodeException extends ServerException {
    public PostalCodeException(ErrorMessage errorMsg) {
        super(errorMsg);
    }
}
