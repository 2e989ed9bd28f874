/*
 * A single call hands over the entered card together with its billing address entry.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.util.Card;

/**
 * Host of the card entry form: registers the entered card with its billing address.
 */
public interface CardEntryListener {

    void submitCard(AddressEntry billingAddress, Card card);
}
