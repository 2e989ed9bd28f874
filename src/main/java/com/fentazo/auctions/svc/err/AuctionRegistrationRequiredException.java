/*
 * Built by ServerException.createInstance for the AUCTION-REGISTRATION-REQUIRED error class,
 * keeping the server's ErrorMessage unchanged.
 */
package com.fentazo.auctions.svc.err;

import com.fentazo.auctions.svc.node.ErrorMessage;

/**
 * The server refused a bid because the user is not registered to bid in the auction.
 */
public class AuctionRegistrationRequiredException extends ServerException {
    public AuctionRegistrationRequiredException(ErrorMessage errorMsg) {
        super(errorMsg);
    }
}
