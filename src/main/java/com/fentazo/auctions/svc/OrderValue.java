/*
 * Each constant holds the literal string sent. For example, DESC_ASC sends "desc+asc": descending
 * on the first field, ascending on the second.
 */
package com.fentazo.auctions.svc;

/**
 * A sort direction for the order parameter; the compound values give one direction per ordered
 * field.
 */
public enum OrderValue {
    ASC("asc"),
    DESC("desc"),
    ASC_ASC("asc+asc"),
    DESC_ASC("desc+asc");

    public final String value;

    OrderValue(String value) {
        this.value = value;
    }
}
