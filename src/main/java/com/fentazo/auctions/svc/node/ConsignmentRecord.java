package com.fentazo.auctions.svc.node;

/**
 * An item the user consigns for sale, posted to the consignments url.
 */
public class ConsignmentRecord {
}
