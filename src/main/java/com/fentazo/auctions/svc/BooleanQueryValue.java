/*
 * Each constant carries the exact string put into the query; true is the only value defined.
 */
package com.fentazo.auctions.svc;

/**
 * A value for a yes/no query filter such as watched.
 */
public enum BooleanQueryValue {
    ALWAYS_TRUE("true");

    public final String value;

    BooleanQueryValue(String value) {
        this.value = value;
    }
}
