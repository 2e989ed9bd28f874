/*
 * Holds one BuyerNumbersEntry in a final public field, set once by the constructor and read
 * directly by receivers.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.BuyerNumbersEntry;

/**
 * Posted with the loaded buyer numbers.
 */
public class GetBuyerNumbersSuccessEvent {
    public final BuyerNumbersEntry buyerNumbersEntry;

    public GetBuyerNumbersSuccessEvent(BuyerNumbersEntry buyerNumbersEntry) {
        this.buyerNumbersEntry = buyerNumbersEntry;
    }
}
