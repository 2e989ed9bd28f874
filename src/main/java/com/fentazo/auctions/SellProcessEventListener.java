package com.fentazo.auctions;

/**
 * Marks an activity that the consignment flow can return to after signing in.
 */
public interface SellProcessEventListener {
}
