package com.fentazo.auctions;

/**
 * Implemented by the activity that hosts a SellProcessApiFragment; the fragment reports upload and
 * consignment results only to such a host.
 */
public interface SellProcessCallbacks {
}
