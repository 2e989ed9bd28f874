/*
 * Each constant carries the literal order_by string. A plus joins several fields, so
 * TIME_LEFT_ACTIVE orders by is_active, then extended_end_time, then lot_number. The compound
 * OrderValue values give one direction for each field of such a list.
 */
package com.fentazo.auctions.svc;

/**
 * A field that a list query can be ordered by, with the value the server expects in order_by.
 */
public enum OrderByField {
    LOT_NUMBER("lot_number"),
    ARTIST_NAME("artist_name"),
    ESTIMATE_LOW("estimate_low"),
    ESTIMATE_HIGH("estimate_high"),
    TIME_LEFT_ACTIVE("is_active+extended_end_time+lot_number"),
    VINTAGE("vintage"),
    CREATED("created"),
    CURRENT_BID("current_bid+lot_number"),
    CURRENT_PRICE("current_price+lot_number"),
    PREFERRED_ORDER_NUMISMATIC("preferred_order+lot_number"),
    PREFERRED_ORDER("preferred_order"),
    NAME("name"),
    AUCTION_DATE("auction_date"),
    BID_GROUP("bid_group");

    public final String value;

    OrderByField(String value) {
        this.value = value;
    }
}
