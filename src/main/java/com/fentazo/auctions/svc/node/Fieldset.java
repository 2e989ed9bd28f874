/*
 * The constant names are the values sent in the request, so renaming a constant changes what the
 * server receives.
 */
package com.fentazo.auctions.svc.node;

/**
 * A named set of fields that a query asks the server for; sent lower-cased in the "fieldset"
 * parameter.
 */
public enum Fieldset {
    SUMMARY,
    EXTERNAL_URL
}
