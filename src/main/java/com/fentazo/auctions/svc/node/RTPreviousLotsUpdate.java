/*
 * Carries one PreviousLotsItem per earlier lot in the lots list, read through getLots.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The statuses of the earlier lots of a live sale.
 */
public class RTPreviousLotsUpdate extends RTMessage {
    protected List<PreviousLotsItem> lots;

    public List<PreviousLotsItem> getLots() {
        return lots;
    }
}
