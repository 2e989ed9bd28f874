/*
 * The constant carries the exact string sent; active is the only status defined.
 */
package com.fentazo.auctions.svc;

/**
 * A lot status that a lot query can be restricted to.
 */
public enum StatusField {
    ACTIVE("active");

    public final String value;

    StatusField(String value) {
        this.value = value;
    }
}
